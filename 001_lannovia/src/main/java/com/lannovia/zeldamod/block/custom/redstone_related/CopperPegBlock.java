/*
 * A hammer peg that drives down only for one item in the main hand, ZeldaItems.MEGATON, not for
 * any item in the HAMMERS tag, and that gives off redstone power while it is down. Clicks reuse
 * the inherited slam, press and pull, which store the new POWERED value and then notify
 * neighbours. The power methods here read POWERED from the stored state, so the output follows
 * each change to the peg.
 */
package com.lannovia.zeldamod.block.custom.redstone_related;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.item.ZeldaItems;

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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class CopperPegBlock extends HammerPegBlock {


    public CopperPegBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_150930_(ZeldaItems.MEGATON.get())) {
            slam(pState, pLevel, pPos);
            // Pitch comes from the state before slam, so it is 0.5 for a peg that was up and 0.6
            // for one already down.
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F,
                    pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        // A player allowed to build instantly toggles the peg with any other hand or item; a slam
        // in the same click is not undone.
        else if (pPlayer.m_150110_().f_35937_) {
            press(pState, pLevel, pPos);
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F,
                    pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        // Independent of the branches above and also read from the pre-click state: a
        // shovel-tagged main-hand item pulls the peg up only if it was already down before this
        // click.
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_204117_(ModTags.Items.SHOVEL_ITEMS)) {
            if (pState.m_61143_(POWERED)) {
                pull(pState, pLevel, pPos);
                pLevel.m_5594_(null, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F,
                        1.0F);
            }
        }
        // Every path returns SUCCESS, even when nothing changed.
        return InteractionResult.SUCCESS;
    }
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // A newly placed peg starts up and gives no power.
        return this.m_49966_().m_61124_(POWERED, false);
    }

    public boolean m_7899_(BlockState pState) {
        // Returns true for every state; the two power methods below give 0 while the peg is up.
        return true;
    }

    public int m_6378_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // Weak power is 15 to every neighbour but the block below while the peg is down.
        return pBlockState.m_61143_(POWERED) && Direction.UP != pSide ? 15 : 0;
    }

    public int m_6376_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // Direct power is 15 on every side while the peg is down, including the one side the
        // weak-power method leaves out.
        return pBlockState.m_61143_(POWERED) ? 15 : 0;
    }
}
