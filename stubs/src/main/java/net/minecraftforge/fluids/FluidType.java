// Stand-in for the host: Forge's FluidType.
package net.minecraftforge.fluids;

public class FluidType {
    private final String name;

    public FluidType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FluidType[" + name + "]";
    }
}
