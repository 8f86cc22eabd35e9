// Stand-in for the host: Minecraft's FireBlock (stays while something solid is below; sets off flammable
// neighbours by chance, but does not spread or burn out).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends BaseFireBlock {
    public FireBlock(Properties properties) { super(properties, 1.0F); }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        // Minecraft's fire also survives without a sturdy floor when a neighbour can burn.
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // This only schedules the first tick; Minecraft's placed fire may first form a nether
        // portal, or vanish if it cannot survive.
        level.m_186460_(pos, this, tickDelay(level.f_46441_));
    }

    /** Each neighbour catches with its flammability out of 300 (250 above and below): onCaughtFire, then it is gone. */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        for (Direction direction : Direction.values()) {
            BlockPos near = pos.m_121945_(direction);
            BlockState nearState = level.m_8055_(near);
            Direction face = direction.m_122424_();
            if (random.m_188503_(direction.m_122434_() == Direction.Axis.Y ? 250 : 300) < nearState.m_60734_().getFlammability(nearState, level, near, face)) {
                nearState.m_60734_().onCaughtFire(nearState, level, near, face, null);
                level.m_7471_(near, false);
            }
        }
        level.m_186460_(pos, this, tickDelay(random));
    }

    private static int tickDelay(RandomSource random) {
        return 30 + random.m_188503_(10);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return m_7898_(state, level, pos) ? state : Blocks.f_50016_.m_49966_();
    }
}
