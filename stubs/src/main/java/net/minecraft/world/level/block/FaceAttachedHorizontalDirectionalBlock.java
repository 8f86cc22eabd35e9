// Stand-in for the host: Minecraft's FaceAttachedHorizontalDirectionalBlock (floor/wall/ceiling blocks).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<AttachFace> f_53179_ = BlockStateProperties.f_61376_;

    protected FaceAttachedHorizontalDirectionalBlock(Properties properties) { super(properties); }

    /** Direction pointing away from the supporting block. */
    protected static Direction m_53200_(BlockState state) {
        return switch (state.m_61143_(f_53179_)) {
            case CEILING -> Direction.DOWN;
            case FLOOR -> Direction.UP;
            default -> state.m_61143_(f_54117_);
        };
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction away = m_53200_(state);
        BlockPos support = pos.m_121945_(away.m_122424_());
        return level.m_8055_(support).m_60783_(level, support, away);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // This always places on the floor, facing the player's horizontal direction. Minecraft
        // tries the player's nearest looking directions in turn, picks ceiling, floor or wall, and
        // gives null when none can survive.
        return this.m_49966_().m_61124_(f_53179_, AttachFace.FLOOR).m_61124_(f_54117_, context.m_8125_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return m_53200_(state).m_122424_() == direction && !state.m_60710_(level, pos)
                ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }
}
