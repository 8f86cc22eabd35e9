/*
 * Defines arrow ammunition whose projectile hook builds an IceArrow of the
 * ModEntityTypes.ICE_ARROW type, with the shooter and world passed in. The tooltip adds one aqua
 * italic line, but only while Screen.m_96638_ is true.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.arrows.IceArrow;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class IceArrowItem extends ArrowItem {
    public IceArrowItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public AbstractArrow m_6394_(Level world, ItemStack ammoStack, LivingEntity shooter) {
        // ammoStack is never read, so every ice arrow stack produces the same kind of projectile
        // regardless of its data.
        return new IceArrow(ModEntityTypes.ICE_ARROW.get(), shooter, world);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // When Screen.m_96638_ is false, no line is added and the tooltip keeps only what other
        // code put there.
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("item.ice_arrow.description").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC));
        }
    }
}
