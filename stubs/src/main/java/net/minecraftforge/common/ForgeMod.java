// Stand-in for the host: Forge's own registered content (here the fluid types).
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraftforge.fluids.FluidType;

public class ForgeMod {
    private static final FluidType WATER = new FluidType("water");

    public static final Supplier<FluidType> WATER_TYPE = () -> WATER;
}
