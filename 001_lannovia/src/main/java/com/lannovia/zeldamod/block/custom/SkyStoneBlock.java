/*
 * Flips LIT when a player uses the block with an empty main hand; the use also raises a game event
 * and plays a chime. Placement sets LIT from a level query at the placed position. press is
 * public, so other code can flip the block the same way. m_7926_ must register LIT before the
 * constructor builds the default state.
 */
package com.lannovia.zeldamod.block.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Toggles LIT by hand. It outputs no signal.
 */
public class SkyStoneBlock extends Block {

    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public SkyStoneBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Blocks default to unlit; m_5573_ can still choose lit at placement.
        this.m_49959_(this.m_49966_().m_61124_(LIT, false));
    }


    /**
     * Flips LIT and writes the result back with flag 3. Only this method's copy of pState changes,
     * so the caller still holds the old value.
     */
    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        pState = pState.m_61122_(LIT);
        pLevel.m_7731_(pPos, pState, 3);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Toggles only when the main hand is empty
        if((pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_150930_(Items.f_41852_)) || (pPlayer.m_150110_().f_35937_ && pPlayer.m_21205_().m_150930_(Items.f_41852_))) {
            this.press(pState, pLevel, pPos);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
            // pState is still the pre-toggle state here. Turning a lit block off plays pitch 0.6,
            // and turning it on plays 0.5.
            float pitch = pState.m_61143_(LIT) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_144245_, SoundSource.BLOCKS, 0.8F, pitch);
            return InteractionResult.SUCCESS;
        }
        else return InteractionResult.PASS;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // LIT starts as whatever m_276867_ reports for the clicked position, instead of the
        // default false.
        return this.m_49966_().m_61124_(LIT, pContext.m_43725_().m_276867_(pContext.m_8083_()));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(LIT);
    }

}
