// Stand-in for the host: Minecraft's CandleBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CandleBlock extends AbstractCandleBlock implements SimpleWaterloggedBlock {
    public static final IntegerProperty f_152790_ = IntegerProperty.m_61631_("candles", 1, 4);
    public static final BooleanProperty f_152791_ = AbstractCandleBlock.f_151895_;
    public static final BooleanProperty f_152792_ = BlockStateProperties.f_61362_;

    public CandleBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_152790_, 1).m_61124_(f_152791_, false).m_61124_(f_152792_, false));
    }

    /**
     * This checks the block class; Minecraft checks the candles block tag instead.
     */
    public static boolean m_152845_(BlockState state) {
        return state.m_60734_() instanceof CandleBlock && !state.m_61143_(f_152791_) && !state.m_61143_(f_152792_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_152790_, f_152791_, f_152792_); }
}
