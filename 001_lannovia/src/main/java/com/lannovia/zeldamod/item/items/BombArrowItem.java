/*
 * An arrow item that keeps ArrowItem behaviour except that m_6394_ returns a new BombArrow of the
 * ModEntityTypes.BOMB_ARROW type, built from the shooter and world only. The ammo stack is never
 * read and no tooltip is added.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.arrows.BombArrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BombArrowItem extends ArrowItem {
    public BombArrowItem(Properties properties) {
        super(properties);
    }


    @Override
    public AbstractArrow m_6394_(Level world, ItemStack ammoStack, LivingEntity shooter) {
        return new BombArrow(ModEntityTypes.BOMB_ARROW.get(), shooter, world);
    }
}
