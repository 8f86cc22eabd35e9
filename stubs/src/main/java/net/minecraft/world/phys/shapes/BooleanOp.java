// Stand-in for the host: Minecraft's BooleanOp.
package net.minecraft.world.phys.shapes;

@FunctionalInterface
public interface BooleanOp {
    BooleanOp f_82695_ = (a, b) -> a || b;

    boolean apply(boolean a, boolean b);
}
