package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.item.ZeldaItems;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;

/**
 * Slingshot: a projectile weapon whose ammunition is seeds, bomb seeds and Deku nuts. Deku scrubs
 * hold it.
 */
public class SlingshotItem extends ProjectileWeaponItem {
    public SlingshotItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * A stack of any of these three items matches, whatever its count or tag. BOMB_SEEDS and
     * DEKU_NUT are looked up on every call.
     */
    @Override
    public Predicate<ItemStack> m_6442_() {
        return stack -> stack.m_150930_(Items.f_42404_) || stack.m_150930_(ZeldaItems.BOMB_SEEDS.get()) || stack.m_150930_(ZeldaItems.DEKU_NUT.get());
    }
}
