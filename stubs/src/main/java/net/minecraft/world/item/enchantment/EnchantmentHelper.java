// Stand-in for the host: Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.m_41619_() ? 0 : stack.getEnchantmentLevel(enchantment);
    }

    /** getDamageBonus: summed over the stack's enchantments. */
    public static float m_44833_(ItemStack stack, MobType type) {
        float bonus = 0.0F;
        for (Map.Entry<Enchantment, Integer> e : stack.getAllEnchantments().entrySet()) {
            bonus += e.getKey().getDamageBonus(e.getValue(), type);
        }
        return bonus;
    }
}
