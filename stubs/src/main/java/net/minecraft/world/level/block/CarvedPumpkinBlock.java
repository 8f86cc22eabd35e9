// Stand-in for the host: Minecraft's CarvedPumpkinBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * This stub never tries to build a snow or iron golem when placed, unlike Minecraft's carved
 * pumpkin.
 */
public class CarvedPumpkinBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty f_51367_ = HorizontalDirectionalBlock.f_54117_;

    public CarvedPumpkinBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_51367_, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_51367_, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51367_); }
}
