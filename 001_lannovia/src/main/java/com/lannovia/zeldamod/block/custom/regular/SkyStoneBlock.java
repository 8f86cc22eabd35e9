/*
 * Defines a block with a boolean LIT property that press changes when a player uses the block
 * while holding Items.f_41852_ in the main hand. Each such use also emits a game event and plays a
 * sound whose pitch depends on LIT before the change. The constructor makes false the default, and
 * placement sets LIT from the level's m_276867_ at the target position. LIT comes from
 * BlockStateProperties.f_61443_ in the static initializer, and m_7926_ registers it so that the
 * state calls accept it.
 */
package com.lannovia.zeldamod.block.custom.regular;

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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class SkyStoneBlock extends Block {
    /**
     * Assigned in the static block at the end. Every state read or write in this class goes
     * through it.
     */
    public static final BooleanProperty LIT;

    public SkyStoneBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_().m_61124_(LIT, false));
    }

    /**
     * Applies m_61122_(LIT) to the state passed in and writes the result to the level with flag 3,
     * so the change is relative to that state.
     */
    public void press(BlockState state, Level level, BlockPos pos) {
        BlockState blockstate = state.m_61122_(LIT);
        level.m_7731_(pos, blockstate, 3);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Toggles only when used with an empty main hand
        if (hand == InteractionHand.MAIN_HAND &&
                player.m_21205_().m_150930_(Items.f_41852_) ||
                (player.m_150110_().f_35937_ && player.m_21205_().m_150930_(Items.f_41852_))) {
            // && binds tighter than ||, so the first clause requires the main hand. The second
            // clause, guarded by m_150110_().f_35937_, accepts either hand. Both clauses still
            // test only the main-hand stack.
            this.press(state, level, pos);
            level.m_142346_(player, GameEvent.f_223702_, pos);
            // state still holds the value from before press, so a previously false LIT gives a
            // pitch of 0.5 and a previously true one gives 0.6.
            float pitch = state.m_61143_(LIT) ? 0.6F : 0.5F;
            level.m_5594_(null, pos, SoundEvents.f_144245_, SoundSource.BLOCKS, 0.8F, pitch);
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }

    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // A placed block starts with LIT set by the level's m_276867_ at the placement position,
        // not with the constructor's default of false.
        return this.m_49966_().m_61124_(LIT, context.m_43725_().m_276867_(context.m_8083_()));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT must be registered here because both the constructor and m_5573_ set it with
        // m_61124_.
        builder.m_61104_(new Property[]{LIT});
    }

    static{
        LIT = BlockStateProperties.f_61443_;
    }
}
