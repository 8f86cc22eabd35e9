/*
 * Arrow item whose m_6394_ returns a new ShockArrow. It extends ArrowItem directly rather than
 * TooltipArrow. Because of that it writes its own tooltip, using fixed strings instead of the
 * stack-derived key and stored Style that TooltipArrow uses.
 */
package com.lannovia.zeldamod.item.items.arrows;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.arrows.ShockArrow;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ShockArrowItem extends ArrowItem {

    public ShockArrowItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public AbstractArrow m_6394_(Level world, ItemStack ammoStack, LivingEntity shooter) {
        // ammoStack is ignored. The entity comes from the SHOCK_ARROW type, the shooter and the
        // world.
        return new ShockArrow(ModEntityTypes.SHOCK_ARROW.get(), shooter, world);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // With shift up nothing is added, so this item shows no extra tooltip lines at all.
        if (Screen.m_96638_/*hasShiftDown*/()) {
            // Two lines are added in this order, each with YELLOW and then ITALIC applied. The
            // second uses the same string with a _advanced suffix.
            components.add(Component.m_237115_("item.zeldamod.shock_arrow.description").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
            components.add(Component.m_237115_("item.zeldamod.shock_arrow.description_advanced").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        }
    }
}
