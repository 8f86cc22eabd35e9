// Stand-in for the host: Minecraft's SignalGetter (redstone power read from the neighbours).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public interface SignalGetter extends BlockGetter {
    /** Strong power the block at pos sends in the given direction (direction points from the asker to pos). */
    default int getDirectSignal(BlockPos pos, Direction direction) {
        BlockState state = m_8055_(pos);
        return state.m_60734_().m_6376_(state, this, pos, direction);
    }

    /** Strongest strong power entering pos from any side. */
    default int getDirectSignalTo(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) {
            best = Math.max(best, getDirectSignal(pos.m_121945_(d), d));
            if (best >= 15) break;
        }
        return best;
    }

    /** Power the block at pos gives out in direction; a solid block passes on the strong power it receives. */
    default int getSignal(BlockPos pos, Direction direction) {
        BlockState state = m_8055_(pos);
        int own = state.m_60734_().m_6378_(state, this, pos, direction);
        return state.isRedstoneConductor(this, pos) ? Math.max(own, getDirectSignalTo(pos)) : own;
    }

    default boolean hasSignal(BlockPos pos, Direction direction) { return getSignal(pos, direction) > 0; }

    default int getBestNeighborSignal(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) {
            best = Math.max(best, getSignal(pos.m_121945_(d), d));
            if (best >= 15) break;
        }
        return best;
    }

    default boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (hasSignal(pos.m_121945_(d), d)) return true;
        }
        return false;
    }
}
