// Stand-in for the host: Minecraft's Fluid.
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final FluidState defaultState;

    protected Fluid(String name) {
        this.name = name;
        this.defaultState = new FluidState(this, 0, false);
    }

    public FluidState m_76145_() { return defaultState; }

    public boolean isEmpty() { return this == Fluids.f_76191_; }

    @Override
    public String toString() { return name; }
}
