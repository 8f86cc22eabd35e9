/*
 * Redstone source block whose POWERED property is flipped by press, forced on by slam and forced
 * off by pull; each change notifies the block's own position and five neighbours. A survival
 * player holding an OCARINA that is not cooling down toggles it, plays SONG_ZELDA and puts the
 * ocarina on a 250-tick cooldown, while a creative player toggles it with a different sound. While
 * POWERED it gives strength 15 from m_6376_ on every side and from m_6378_ on every side but UP.
 */
package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class MaskBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public MaskBlock(Properties pProperties) {
        super(pProperties);
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The creative check keeps this branch and the next one apart, so one click toggles the
        // block at most once; during the cooldown a survival click does nothing.
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_150930_(ZeldaItems.OCARINA.get()) && !pPlayer.m_36335_().m_41519_(pPlayer.m_21205_().m_41720_()) && !pPlayer.m_150110_().f_35937_) {
            this.press(pState, pLevel, pPos);
            pLevel.m_5594_(null, pPos, ModSounds.SONG_ZELDA.get(), SoundSource.BLOCKS, 0.4F, 1);
            // The cooldown is set on the held item's type, so every ocarina stack is blocked for
            // the 250 ticks.
            pPlayer.m_36335_().m_41524_(pPlayer.m_21205_().m_41720_(), 250);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        if (pPlayer.m_150110_().f_35937_) {
            this.press(pState, pLevel, pPos);
            // pState is the state from before press: the pitch is 0.6 when the block was powered
            // and is now switching off, and 0.5 when it is switching on.
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1, pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }

        // SUCCESS comes back for every click, even when neither branch ran.
        return InteractionResult.SUCCESS;
    }

    private void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos)
    {
        // The block's own position and the one from m_7495_ are notified first, then the four from
        // the next calls; pState is not read.
        pLevel.m_46672_(pPos, this);
        pLevel.m_46672_(pPos.m_7495_(), this);

        pLevel.m_46672_(pPos.m_122029_(), this);
        pLevel.m_46672_(pPos.m_122024_(), this);
        pLevel.m_46672_(pPos.m_122019_(), this);
        pLevel.m_46672_(pPos.m_122012_(), this);
    }

    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        // Toggles POWERED and writes it with flag 3 before neighbours are notified, so they see
        // the new value.
        pState = pState.m_61122_(POWERED);
        pLevel.m_7731_(pPos, pState, 3);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public void slam(BlockState pState, Level pLevel, BlockPos pPos) {
        // Unlike press, this always ends powered: calling it on a powered block only repeats the
        // write and the notifications.
        pState = pState.m_61124_(POWERED, true);
        pLevel.m_7731_(pPos, pState, 3);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public void pull(BlockState pState, Level pLevel, BlockPos pPos) {
        pState = pState.m_61124_(POWERED, false);
        // Always ends unpowered, written through m_46597_ rather than with an explicit flag.
        pLevel.m_46597_(pPos, pState);
        this.updateNeighbours(pState, pLevel, pPos);
    }


    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Placed masks always start unpowered, whatever the placer holds.
        return this.m_49966_().m_61124_(POWERED, false);
    }

    /**
     * Returns true for every state, so both signal methods below are asked for values.
     */
    public boolean m_7899_(BlockState pState) {
        return true;
    }

    public int m_6378_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // Example: a powered block gives 15 toward NORTH but 0 toward UP; an unpowered one gives 0
        // on all sides.
        return pBlockState.m_61143_(POWERED) && Direction.UP != pSide? 15 : 0;
    }

    public int m_6376_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        return pBlockState.m_61143_(POWERED)? 15 : 0;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(POWERED);
    }

    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a real removal reaches this: a POWERED change keeps the same block, and a move is
        // skipped, so super runs only here.
        if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
            if (pState.m_61143_(POWERED)) {
                this.updateNeighbours(pState, pLevel, pPos);
            }

            // All six adjacent positions are notified after a removal, even when the block was
            // unpowered.
            for(Direction direction : Direction.values()) {
                pLevel.m_46672_(pPos.m_121945_(direction), this);
            }

            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

}
