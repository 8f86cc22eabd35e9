// Stand-in for the host: Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft.used");
    /** TARGET_HIT */
    public static final ResourceLocation f_12953_ = new ResourceLocation("minecraft", "target_hit");
}
