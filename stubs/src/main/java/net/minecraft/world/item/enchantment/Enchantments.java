// Stand-in for the host: Minecraft's Enchantments (the vanilla enchantments the mod names, with their vanilla ids).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    /**
     * Power and unbreaking get every slot here, where Minecraft gives them only the main hand.
     */
    private static final EquipmentSlot[] ALL = EquipmentSlot.values();

    /** MENDING */
    public static final Enchantment f_44962_ = register("mending", new Plain(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, ALL, 1, true));
    /** POWER_ARROWS: a bow's arrows hit harder */
    public static final Enchantment f_44988_ = register("power", new Plain(Enchantment.Rarity.COMMON, EnchantmentCategory.BOW, ALL, 5, false));
    /** UNBREAKING */
    public static final Enchantment f_44986_ = register("unbreaking", new Plain(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, ALL, 3, false));

    private static Enchantment register(String id, Enchantment enchantment) {
        ForgeRegistries.ENCHANTMENTS.register(id, enchantment);
        return enchantment;
    }

    /**
     * Has no costs, compatibility rules or effects; only the level cap and treasure flag vary.
     */
    private static class Plain extends Enchantment {
        private final int maxLevel;
        private final boolean treasure;

        Plain(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots, int maxLevel, boolean treasure) {
            super(rarity, category, slots);
            this.maxLevel = maxLevel;
            this.treasure = treasure;
        }

        @Override
        public int m_6586_() {
            return maxLevel;
        }

        @Override
        public boolean m_6591_() {
            return treasure;
        }
    }
}
