// Stand-in for the host: Minecraft's EnchantmentCategory.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * Nine of Minecraft's categories, without fishing rod, trident, wearable, crossbow or vanishable;
 * each test listed here matches Minecraft's.
 */
public enum EnchantmentCategory {
    ARMOR(item -> item instanceof ArmorItem),
    ARMOR_FEET(item -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.FEET),
    ARMOR_LEGS(item -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.LEGS),
    ARMOR_CHEST(item -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.CHEST),
    ARMOR_HEAD(item -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.HEAD),
    WEAPON(item -> item instanceof SwordItem),
    DIGGER(item -> item instanceof DiggerItem),
    BREAKABLE(Item::m_41465_),
    BOW(item -> item instanceof BowItem);

    private final Predicate<Item> test;

    EnchantmentCategory(Predicate<Item> test) {
        this.test = test;
    }

    public boolean canEnchant(Item item) {
        return test.test(item);
    }
}
