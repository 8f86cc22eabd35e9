// Stand-in for the host: Minecraft's CandleCakeBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CandleCakeBlock extends AbstractCandleBlock {
    public static final BooleanProperty f_152850_ = AbstractCandleBlock.f_151895_;

    /**
     * The candle argument is ignored here; Minecraft records which candle each candle cake
     * carries.
     */
    public CandleCakeBlock(Block candle, Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_152850_, false));
    }

    public static boolean m_152910_(BlockState state) {
        return state.m_60734_() instanceof CandleCakeBlock && !state.m_61143_(f_152850_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_152850_); }
}
