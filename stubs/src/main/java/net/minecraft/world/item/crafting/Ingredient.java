// Stand-in for the host: Minecraft's Ingredient (no job reads what it accepts).
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.ItemLike;

public class Ingredient {
    private Ingredient() {
    }

    /** of */
    public static Ingredient m_43929_(ItemLike... items) {
        // The items are ignored here, unlike Minecraft, where the ingredient matches them.
        return new Ingredient();
    }
}
