/*
 * A consumable key that acts only on blocks of the ModBlocks.LOCKED_BOSS_DOOR type. m_6225_ reads
 * the clicked position from the use context and, on a match, hands off to opendoor. That method
 * changes the world at that position, plays ModSounds.DOOR_UNLOCK and takes one from the stack.
 * m_6777_ depends only on the miner's m_7500_ result, and the tooltip adds one translated line
 * without calling the superclass.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.block.ModBlocks;
import com.lannovia.zeldamod.sound.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BigKeyItem extends Item {
    public BigKeyItem(Properties properties) {
        super(properties);
    }



    @Override
    public boolean m_6777_(BlockState state, Level world, BlockPos pos, Player miner) {
        // Returns the negation of miner.m_7500_(), so state, world and pos play no part in the
        // answer.
        return !miner.m_7500_();
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        ItemStack itemstack = context.m_43722_();
        BlockState blockstate = level.m_8055_(blockpos);
        // Any other block gives InteractionResult.FAIL, so opendoor, the only place the stack is
        // changed, is not reached and the key is kept.
        return blockstate.m_60713_(ModBlocks.LOCKED_BOSS_DOOR.get()) ? opendoor(level, blockpos, itemstack, context) : InteractionResult.FAIL;

    }

    private InteractionResult opendoor(Level level, BlockPos pos, ItemStack itemStack, UseOnContext context)
    {

        // m_46953_ is called with false and the player from the context. The sound that follows is
        // played for that player at the same clicked position.
        level.m_46953_(pos, false, context.m_43723_());
        level.m_247517_(context.m_43723_(), context.m_8083_(), ModSounds.DOOR_UNLOCK.get(), SoundSource.BLOCKS);
        // m_41774_(1) runs on every successful opening with no check of the player's abilities,
        // unlike the bomb items.
        itemStack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        if (Screen.m_96638_())
            components.add(Component.m_237115_("item.key_big.description").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.ITALIC));
    }
}
