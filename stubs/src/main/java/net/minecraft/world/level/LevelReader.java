// Stand-in for the host: Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockAndTintGetter, CollisionGetter, SignalGetter {
    boolean m_5776_();

    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).isAir(); }

    /** Forge: every position of the stand-in's level is loaded. */
    default boolean isAreaLoaded(BlockPos center, int range) { return true; }
}
