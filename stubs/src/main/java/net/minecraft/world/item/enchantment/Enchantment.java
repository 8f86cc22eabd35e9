// Stand-in for the host: Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    public final EnchantmentCategory category;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        // Rarity and slots are dropped here; Minecraft keeps both.
        this.category = category;
    }

    /** canEnchant: the item fits the category. */
    public boolean m_6081_(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }

    public int m_6586_() {
        return 1;
    }

    public boolean m_6591_() {
        return false;
    }

    /** Extra melee damage at this level against the mob type; none by default. */
    public float getDamageBonus(int level, MobType type) {
        return 0.0F;
    }

    @Override
    public String toString() {
        return "Enchantment{" + ForgeRegistries.ENCHANTMENTS.getKey(this) + "}";
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
