// Stand-in for the host: Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid fluid;
    private final int amount;
    private final boolean source;

    FluidState(Fluid fluid, int amount, boolean source) {
        this.fluid = fluid;
        this.amount = amount;
        this.source = source;
    }

    public Fluid m_76152_() { return fluid; }

    public boolean m_76178_() { return fluid.isEmpty(); }

    public boolean m_76170_() { return source; }

    public BlockState m_76188_() {
        if (fluid instanceof FlowingFluid flowing && flowing.getBlock() instanceof LiquidBlock liquid) {
            // Minecraft adds 8 to this level for falling flowing water; falling is not tracked
            // here.
            return liquid.m_49966_().m_61124_(LiquidBlock.f_54688_, source ? 0 : 8 - amount);
        }
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FluidState f && f.fluid == fluid && f.amount == amount && f.source == source;
    }

    @Override
    public int hashCode() { return fluid.hashCode() * 31 + amount * 2 + (source ? 1 : 0); }

    @Override
    public String toString() { return fluid + (m_76178_() ? "" : source ? "[source]" : "[amount=" + amount + "]"); }
}
