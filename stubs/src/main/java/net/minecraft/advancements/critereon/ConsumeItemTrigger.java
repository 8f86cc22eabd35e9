// Stand-in for the host: Minecraft's ConsumeItemTrigger (no advancements here, so firing does nothing).
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger {
    public void m_23682_(ServerPlayer player, ItemStack stack) {
    }
}
