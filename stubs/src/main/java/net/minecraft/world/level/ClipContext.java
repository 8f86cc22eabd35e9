// Stand-in for the host: Minecraft's ClipContext (what a block ray trace collides with).
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final ClipContext.Block block;
    private final ClipContext.Fluid fluid;
    @Nullable
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, @Nullable Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    public Vec3 getTo() { return to; }

    public Vec3 getFrom() { return from; }

    public VoxelShape getBlockShape(BlockState state, BlockGetter level, BlockPos pos) {
        if (state.isAir()) return Shapes.m_83040_();
        // Always uses an empty collision context, so the entity given is ignored, and VISUAL reads
        // the outline shape; Minecraft uses the entity's context and the visual shape.
        return block == Block.COLLIDER ? state.m_60742_(level, pos, CollisionContext.m_82749_()) : state.m_60651_(level, pos, CollisionContext.m_82749_());
    }

    public boolean isFluidHit(FluidState state) {
        return switch (fluid) {
            case NONE -> false;
            case SOURCE_ONLY -> state.m_76170_() && !state.m_76178_();
            case ANY -> !state.m_76178_();
        };
    }

    /** The shape's bounds placed at pos, or null for an empty shape. */
    @Nullable
    static AABB boundsAt(VoxelShape shape, BlockPos pos) {
        return shape.isEmpty() ? null : shape.m_83215_().m_82338_(pos);
    }

    static boolean inside(AABB box, double x, double y, double z) {
        double e = 1.0E-7D;
        return box.m_82381_(new AABB(x - e, y - e, z - e, x + e, y + e, z + e));
    }

    static Direction facing(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ay >= ax && ay >= az) return y >= 0 ? Direction.UP : Direction.DOWN;
        if (ax >= az) return x >= 0 ? Direction.EAST : Direction.WEST;
        return z >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL }

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
