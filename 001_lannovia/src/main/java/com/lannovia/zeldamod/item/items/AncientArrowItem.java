/*
 * An arrow item that keeps ArrowItem behaviour apart from two overrides. m_6394_ builds an
 * AncientArrow of the ModEntityTypes.ANCIENT_ARROW type for the shooter in the given world.
 * m_7373_ may add one translated tooltip line before the inherited lines.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.arrows.AncientArrow;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AncientArrowItem extends ArrowItem {
    public AncientArrowItem(Properties properties) {
        super(properties);
    }


    @Override
    public AbstractArrow m_6394_(Level world, ItemStack ammoStack, LivingEntity shooter) {
        // The ammo stack is never read, so every stack of this item yields the same kind of arrow;
        // only the shooter and world reach the constructor.
        return new AncientArrow(ModEntityTypes.ANCIENT_ARROW.get(), shooter, world);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        // The aqua, bold and italic description line is added only when Screen.m_96638_() returns
        // true. It always sits above whatever the superclass call then appends.
        if (Screen.m_96638_())
            components.add(Component.m_237115_("item.ancient_arrow.description").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.BOLD).m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, level, components, tooltipFlag);
    }
}
