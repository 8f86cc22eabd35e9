// Stand-in for the host: Minecraft's Enchantments (the vanilla enchantments the mod names, with their vanilla ids).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final EquipmentSlot[] ALL = EquipmentSlot.values();
    private static final EquipmentSlot[] MAIN = {EquipmentSlot.MAINHAND};

    /** MENDING */
    public static final Enchantment f_44962_ = register("mending", new Plain(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, ALL, 1, true));
    /** MOB_LOOTING */
    public static final Enchantment f_44982_ = register("looting", new Plain(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAIN, 3, false));
    /** SMITE: 2.5 extra damage per level against the undead. */
    public static final Enchantment f_44978_ = register("smite", new Plain(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, MAIN, 5, false) {
        @Override
        public float getDamageBonus(int level, MobType type) {
            return type == MobType.f_21641_ ? level * 2.5F : 0.0F;
        }
    });
    /** SWEEPING_EDGE */
    public static final Enchantment f_44983_ = register("sweeping", new Plain(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAIN, 3, false));
    /** UNBREAKING */
    public static final Enchantment f_44986_ = register("unbreaking", new Plain(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, ALL, 3, false));

    private static Enchantment register(String id, Enchantment enchantment) {
        ForgeRegistries.ENCHANTMENTS.register(id, enchantment);
        return enchantment;
    }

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
