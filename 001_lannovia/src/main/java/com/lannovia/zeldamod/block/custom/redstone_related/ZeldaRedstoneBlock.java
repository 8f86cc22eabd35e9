/*
 * A block with one POWERED property that is placed unpowered. press toggles it, slam forces it on
 * and pull forces it off; each writes the state and then runs updateNeighbours so redstone
 * rechecks its signals. When the block is replaced by a different block, neighbours are notified
 * again so they see the signal drop.
 */
package com.lannovia.zeldamod.block.custom.redstone_related;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Base block with a POWERED flag that gives a weak signal of 15 to every neighbour but the one
 * below it and a strong signal of 15 to all sides.
 */
public class ZeldaRedstoneBlock extends Block {

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;


    public ZeldaRedstoneBlock(BlockBehaviour.Properties properties){
        super(properties);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block is replaced by a different block and not moved by a piston. A
        // state change of this same block, such as a press, skips it.
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            if (state.m_61143_(POWERED)) {
                this.updateNeighbours(state, level, pos);
            }

            // Notifies around every adjacent position whether the block was powered or not, so
            // attached blocks react to the removal.
            for(Direction direction : Direction.values()) {
                level.m_46672_(pos.m_121945_(direction), this);
            }

            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    /**
     * Updates the neighbours of this position and of five adjacent positions, leaving out the one
     * above. This lets blocks that are fed through a strongly powered neighbour recheck too.
     */
    public void updateNeighbours(BlockState state, Level level, BlockPos pos) {
        level.m_46672_(pos, this);
        level.m_46672_(pos.m_7495_(), this);
        level.m_46672_(pos.m_122029_(), this);
        level.m_46672_(pos.m_122024_(), this);
        level.m_46672_(pos.m_122019_(), this);
        level.m_46672_(pos.m_122012_(), this);
    }


    public void press(BlockState state, Level level, BlockPos pos) {
        // This toggles rather than sets, so a second press turns the block off.
        state = state.m_61122_(POWERED);
        level.m_7731_(pos, state, 3);
        this.updateNeighbours(state, level, pos);
    }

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


    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{POWERED});
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The block is always placed unpowered, whatever the placement context.
        return this.m_49966_().m_61124_(POWERED, false);
    }



    /**
     * Marks the block as a signal source, so redstone queries the two power methods below.
     */
    public boolean m_7899_(BlockState state) {
        return true;
    }

    public int m_6378_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side) {
        // The block below gets no weak power: it asks with Direction.UP (the direction points
        // from the asker to this block).
        return blockState.m_61143_(POWERED) && Direction.UP != side ? 15 : 0;
    }

    public int m_6376_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side) {
        // Unlike the weak signal, the strong signal leaves out no side.
        return blockState.m_61143_(POWERED) ? 15 : 0;
    }


}
