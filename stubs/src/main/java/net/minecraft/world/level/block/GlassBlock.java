// Stand-in for the host: Minecraft's GlassBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class GlassBlock extends Block {
    public GlassBlock(Properties properties) { super(properties); }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return true; }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }
}
