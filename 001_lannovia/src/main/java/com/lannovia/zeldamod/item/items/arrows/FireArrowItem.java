/*
 * Arrow item whose m_6394_ returns a new FireArrow. Its tooltip description is styled with RED and
 * shown the TooltipArrow way.
 */
package com.lannovia.zeldamod.item.items.arrows;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.arrows.FireArrow;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireArrowItem extends TooltipArrow {

    public FireArrowItem(Properties pProperties) {
        // Uses the two-argument TooltipArrow constructor, so hidden is true and the description
        // appears only while shift is held.
        super(pProperties, Style.f_131099_.m_131155_(true).m_131140_(ChatFormatting.RED));
    }

    @Override
    public AbstractArrow m_6394_(Level world, ItemStack ammoStack, LivingEntity shooter) {
        // ammoStack is ignored. The entity comes from the FIRE_ARROW type, the shooter and the
        // world.
        return new FireArrow(ModEntityTypes.FIRE_ARROW.get(), shooter, world);
    }
}
