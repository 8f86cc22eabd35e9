/*
 * Works as a single-use key: used on a block whose state matches the block given at construction,
 * it removes that block without drops, plays the door-unlock sound for the player and takes one
 * key from the held stack. Use on any other block fails and changes nothing. The tooltip key
 * "igray" is handed to the parent constructor.
 */
package com.lannovia.zeldamod.item.items.tools;

import com.lannovia.zeldamod.item.items.TooltipItem;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class KeyItem extends TooltipItem {
    /**
     * Fixed when the item is constructed; only blocks of exactly this type are opened by this key.
     */
    private final Block lock;
    public KeyItem(Item.Properties pProperties, Block lock)
    {
        super(pProperties, "igray");
        this.lock = lock;
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pMiner) {
        // Returning false for creative players keeps the key from breaking blocks when swung
        // at them; other players can break blocks with it.
        return !pMiner.m_7500_();
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {

        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        ItemStack itemInHand = pContext.m_43722_();
        BlockState state = level.m_8055_(blockpos);
        if (state.m_60713_(this.lock)) {
            level.m_46953_(blockpos,false, pContext.m_43723_());//destroy the lock block
            level.m_247517_(pContext.m_43723_(),pContext.m_8083_(), ModSounds.DOOR_UNLOCK.get(), SoundSource.BLOCKS); //lock-unlock sound
            // The key is removed only after the block is gone, so a stack of three keys opens
            // three locks and is then empty.
            itemInHand.m_41774_(1);

            return InteractionResult.SUCCESS;
        }
        else {
            return InteractionResult.FAIL;
        }
    }
}
