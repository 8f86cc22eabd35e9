// Stand-in for the host: Minecraft's BlockGetter (block reads and the block ray trace).
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    /** Walks the segment in small steps and stops in the first block shape (or fluid, if asked) it enters. */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo();
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Samples the segment every 0.02 blocks against each shape's bounding box, so a hit lies
        // up to one step inside and hollow shapes count as their full bounds; Minecraft clips the
        // exact shape.
        int steps = Math.max(1, (int) Math.ceil(len / 0.02D));
        double px = from.f_82479_, py = from.f_82480_, pz = from.f_82481_;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double x = from.f_82479_ + dx * t, y = from.f_82480_ + dy * t, z = from.f_82481_ + dz * t;
            BlockPos pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
            BlockState state = m_8055_(pos);
            AABB box = null;
            VoxelShape shape = ctx.getBlockShape(state, this, pos);
            box = ClipContext.boundsAt(shape, pos);
            // A fluid is tested only where no block shape exists, while Minecraft clips both and
            // keeps the nearer hit.
            if (box == null && ctx.isFluidHit(m_6425_(pos))) box = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
            if (box != null && ClipContext.inside(box, x, y, z)) {
                Direction face;
                if (!ClipContext.inside(box, px, y, z)) face = px < x ? Direction.WEST : Direction.EAST;
                else if (!ClipContext.inside(box, x, py, z)) face = py < y ? Direction.DOWN : Direction.UP;
                else if (!ClipContext.inside(box, x, y, pz)) face = pz < z ? Direction.NORTH : Direction.SOUTH;
                else face = ClipContext.facing(-dx, -dy, -dz);
                return new BlockHitResult(new Vec3(x, y, z), face, pos, i == 0);
            }
            px = x; py = y; pz = z;
        }
        BlockPos end = new BlockPos((int) Math.floor(to.f_82479_), (int) Math.floor(to.f_82480_), (int) Math.floor(to.f_82481_));
        return BlockHitResult.miss(to, ClipContext.facing(-dx, -dy, -dz), end);
    }
}
