/*
 * Turns a net into an item that, once used, stays in a continuous use with the blocking pose until
 * released, and adds an italic yellow description to its tooltip while Shift is held.
 */
package com.lannovia.zeldamod.item.items.tools;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class NetItem extends Item {
    public NetItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // 72000 ticks is one hour at 20 ticks per second, so use in practice lasts until the
        // player lets go.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // Starting use here is what makes the duration and BLOCK pose above apply; the same stack
        // is returned unchanged.
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        if (Screen.m_96638_()) {
            pTooltip.add(Component.m_237115_("item.net.description_basic").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        }

        // The parent's tooltip lines are added after the description whether or not Shift is held.
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
    }
}
