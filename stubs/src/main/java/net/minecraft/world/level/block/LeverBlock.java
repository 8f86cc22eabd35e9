// Stand-in for the host: Minecraft's LeverBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class LeverBlock extends FaceAttachedHorizontalDirectionalBlock {
    public static final BooleanProperty f_54622_ = BlockStateProperties.f_61448_;

    public LeverBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_54622_, false).m_61124_(f_53179_, AttachFace.WALL));
    }

    /** Flips the lever and tells the neighbours and the supporting block. */
    public BlockState m_54676_(BlockState state, Level level, BlockPos pos) {
        state = state.m_61122_(f_54622_);
        level.m_7731_(pos, state, 3);
        updateNeighbours(state, level, pos);
        return state;
    }

    private void updateNeighbours(BlockState state, Level level, BlockPos pos) {
        level.m_46672_(pos, this);
        level.m_46672_(pos.m_121945_(m_53200_(state).m_122424_()), this);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // On the client this only returns. Minecraft also shows redstone particles there when the
        // lever turns on.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        BlockState now = m_54676_(state, level, pos);
        boolean on = now.m_61143_(f_54622_);
        level.m_5594_(null, pos, SoundEvents.f_12444_, SoundSource.BLOCKS, 0.3F, on ? 0.6F : 0.5F);
        level.m_142346_(player, on ? GameEvent.f_223702_ : GameEvent.f_223703_, pos);
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            if (state.m_61143_(f_54622_)) updateNeighbours(state, level, pos);
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(f_54622_) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(f_54622_) && m_53200_(state) == direction ? 15 : 0;
    }

    @Override
    public boolean m_7899_(BlockState state) { return true; }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_53179_, f_54117_, f_54622_); }
}
