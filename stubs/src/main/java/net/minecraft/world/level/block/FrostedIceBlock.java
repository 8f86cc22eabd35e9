// Stand-in for the host: Minecraft's FrostedIceBlock (ages on scheduled ticks, then melts to water).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FrostedIceBlock extends Block {
    public static final IntegerProperty f_53561_ = BlockStateProperties.f_61407_;

    public FrostedIceBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_53561_, 0));
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.m_61143_(f_53561_);
        // This ages on every tick. Minecraft ages only by chance or with few frosted neighbours,
        // and only when bright enough.
        if (age < 3) {
            level.m_7731_(pos, state.m_61124_(f_53561_, age + 1), 2);
            level.m_186460_(pos, this, 20 + random.m_188503_(21));
        } else {
            level.m_46597_(pos, Blocks.f_49990_.m_49966_());
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_53561_); }
}
