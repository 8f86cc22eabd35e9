/*
 * Peg block whose POWERED state is written by the slam, press and pull hooks inherited from
 * HammerPegBlock. Each write is followed by notifications around the peg. The interaction handler
 * picks a hook from the held item or a player ability flag: a main-hand ModItems.MEGATON slams,
 * otherwise f_35937_ presses, and a main-hand ModTags.Items.SHOVEL_ITEMS item pulls a powered peg.
 * The signal methods read POWERED to give either 15 or 0.
 */
package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.item.ModItems;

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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class CopperPegBlock extends HammerPegBlock {

    public CopperPegBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The creative toggle runs only when the hammer did not; the shovel check is independent.
        // Each reads the original pState, not the state an earlier step wrote.
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_150930_(ModItems.MEGATON.get())) {
            slam(pState, pLevel, pPos);
            // Pitch reads POWERED from before the write, so slamming an unpowered peg plays at 0.5
            // and slamming an already powered one plays at 0.6.
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F, pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        else if (pPlayer.m_150110_().f_35937_) {
            press(pState, pLevel, pPos);
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F, pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_204117_(ModTags.Items.SHOVEL_ITEMS) && pState.m_61143_(POWERED)) {
            pull(pState, pLevel, pPos);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        // SUCCESS is returned even when no branch ran, for example with an empty hand and f_35937_
        // false.
        return InteractionResult.SUCCESS;
    }

    /**
     * Makes six notification calls: one for pPos itself and one for each of five single-step
     * offsets, with this block as the source of each update.
     */
    private void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
        pLevel.m_46672_(pPos, this);
        pLevel.m_46672_(pPos.m_7495_(), this);
        pLevel.m_46672_(pPos.m_122029_(), this);
        pLevel.m_46672_(pPos.m_122024_(), this);
        pLevel.m_46672_(pPos.m_122019_(), this);
        pLevel.m_46672_(pPos.m_122012_(), this);
    }

    @Override
    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        // Unlike slam and pull, press sets no fixed value; it passes POWERED to m_61122_.
        pState = pState.m_61122_(POWERED);
        pLevel.m_7731_(pPos, pState, 3);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    @Override
    public void slam(BlockState pState, Level pLevel, BlockPos pPos) {
        // Slam sets POWERED to true whatever it was, so repeated hammer hits keep the peg powered.
        pState = pState.m_61124_(POWERED, true);
        pLevel.m_7731_(pPos, pState, 3);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    @Override
    public void pull(BlockState pState, Level pLevel, BlockPos pPos) {
        pState = pState.m_61124_(POWERED, false);
        // Writes through m_46597_ rather than the m_7731_ call with flag 3 that press and slam
        // use.
        pLevel.m_46597_(pPos, pState);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // New pegs start unpowered whatever the placement context holds.
        return m_49966_().m_61124_(POWERED, false);
    }

    @Override
    public boolean m_7899_(BlockState pState) {
        return true;
    }

    @Override
    public int m_6378_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // Example: a powered peg gives 15 on every side except Direction.UP, which gets 0. An
        // unpowered peg gives 0 on every side.
        return (pBlockState.m_61143_(POWERED) && Direction.UP != pSide) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // UP is not excluded here, so a powered peg gives 15 on all six sides.
        return pBlockState.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registering POWERED here lets every m_61143_ and m_61124_ call above find the property
        // on this block's states.
        pBuilder.m_61104_(POWERED);
    }
}
