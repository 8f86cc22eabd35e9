// Stand-in for the host: Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid("empty");
    public static final FlowingFluid f_76193_ = new FlowingFluid("water", () -> Blocks.f_49990_);
}
