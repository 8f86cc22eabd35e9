/*
 * A directional block that players toggle with a use. A non-creative player holding the ocarina in
 * the main hand, with no cooldown on it, toggles the block, plays a song and puts the ocarina on
 * cooldown. A creative (instant-build) player toggles it with any item and hears a click whose
 * pitch follows the earlier state. Its signal output and removal handling copy ZeldaRedstoneBlock,
 * but it extends Block directly.
 */
package com.lannovia.zeldamod.block.custom.redstone_related;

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
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class ZeldaStone extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public ZeldaStone(BlockBehaviour.Properties properties){
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,  Player player, InteractionHand hand, BlockHitResult hit) {

        // The last check excludes creative players, so at most one of the two branches runs per
        // use.
        if(hand == InteractionHand.MAIN_HAND && player.m_21205_().m_150930_(ZeldaItems.OCARINA.get()) && !(player.m_36335_().m_41519_(player.m_21205_().m_41720_()))  && !player.m_150110_().f_35937_) {

            this.press(state, level, pos);


            level.m_5594_(null, pos, ModSounds.SONG_ZELDA.get(),
                    SoundSource.BLOCKS, 0.4F, 1);


            // 250 ticks is 12.5 seconds at 20 ticks per second. The cooldown is keyed by the item,
            // so every ocarina stack is blocked, not just the one in hand.
            player.m_36335_().m_41524_(player.m_21205_().m_41720_(),250);

            level.m_142346_(player, GameEvent.f_223702_, pos);
        }

        if(player.m_150110_().f_35937_){
            this.press(state, level, pos);
            // state still holds the value from before press. Turning on therefore plays pitch 0.5
            // and turning off plays 0.6.
            float pitch = state.m_61143_(POWERED) ? 0.6F : 0.5F;

            level.m_5594_(null, pos, SoundEvents.f_12444_,
                    SoundSource.BLOCKS, 1.0F, pitch);

            level.m_142346_(player, GameEvent.f_223702_, pos);
        }

        // Returned on every path, including when neither branch acted.
        return InteractionResult.SUCCESS;

    }

    /**
     * Uses the same pattern as ZeldaRedstoneBlock: the neighbours of this position and of five
     * adjacent ones, leaving out the one above.
     */
    private void updateNeighbours(BlockState state, Level level, BlockPos pos) {
        level.m_46672_(pos, this);
        level.m_46672_(pos.m_7495_(), this);

        level.m_46672_(pos.m_122029_(), this);
        level.m_46672_(pos.m_122024_(), this);
        level.m_46672_(pos.m_122019_(), this);
        level.m_46672_(pos.m_122012_(), this);
    }

    public void press(BlockState state, Level level, BlockPos pos) {
        state = state.m_61122_(POWERED);
        level.m_7731_(pos, state, 3);
        this.updateNeighbours(state, level, pos);
    }

    /**
     * slam forces the power on and pull forces it off, whatever the current state.
     */
    public void slam(BlockState state, Level level, BlockPos pos) {
        state = state.m_61124_(POWERED, true);
        level.m_7731_(pos, state, 3);
        this.updateNeighbours(state, level, pos);
    }

    public void pull(BlockState state, Level level, BlockPos pos) {
        state = state.m_61124_(POWERED, false);
        level.m_46597_(pos, state);
        this.updateNeighbours(state, level, pos);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The block faces back toward the placer: a player looking north places it facing south.
        // It always starts unpowered.
        return this.m_49966_().m_61124_(POWERED, false).m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    public boolean m_7899_(BlockState state) {
        return true;
    }


    public int m_6378_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side) {
        // Same signal rule as ZeldaRedstoneBlock: weak 15 to every neighbour but the one below
        // while powered.
        return blockState.m_61143_(POWERED) && Direction.UP != side ? 15 : 0;
    }

    public int m_6376_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side) {
        return blockState.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or setting them during placement would throw.
        builder.m_61104_(new Property[]{POWERED});
        builder.m_61104_(new Property[]{FACING});
    }




    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skips piston moves and same-block changes such as the toggle itself, so a press does not
        // trigger removal updates.
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            if (state.m_61143_(POWERED)) {
                this.updateNeighbours(state, level, pos);
            }

            for(Direction direction : Direction.values()) {
                level.m_46672_(pos.m_121945_(direction), this);
            }

            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}
