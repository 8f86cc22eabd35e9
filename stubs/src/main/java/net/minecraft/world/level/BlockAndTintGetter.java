// Stand-in for the host: Minecraft's BlockAndTintGetter (light reads).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    /** Raw light of one layer, 0-15. */
    int m_45517_(LightLayer layer, BlockPos pos);

    default int m_45524_(BlockPos pos, int skyDarken) {
        return Math.max(m_45517_(LightLayer.BLOCK, pos), m_45517_(LightLayer.SKY, pos) - skyDarken);
    }

    default boolean m_45527_(BlockPos pos) {
        return m_45517_(LightLayer.SKY, pos) >= 15;
    }
}
