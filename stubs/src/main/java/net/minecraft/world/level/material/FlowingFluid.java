// Stand-in for the host: Minecraft's FlowingFluid (water: a source or a flowing amount 1-7).
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;

public class FlowingFluid extends Fluid {
    private final Supplier<Block> block;
    private final FluidState source;
    private final FluidState fallingSource;

    protected FlowingFluid(String name, Supplier<Block> block) {
        super(name);
        this.block = block;
        this.source = new FluidState(this, 8, true);
        this.fallingSource = new FluidState(this, 8, true);
    }

    @Override
    public FluidState m_76145_() { return source; }

    public FluidState m_76068_(boolean falling) { return falling ? fallingSource : source; }

    /**
     * Clamps the amount to 1-7 and drops falling; Minecraft keeps the amount as given and stores a
     * falling flag on the state.
     */
    public FluidState m_75953_(int amount, boolean falling) { return new FluidState(this, Math.max(1, Math.min(7, amount)), false); }

    public Block getBlock() { return block.get(); }
}
