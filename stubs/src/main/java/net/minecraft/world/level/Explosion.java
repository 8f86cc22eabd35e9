// Stand-in for the host: Minecraft's Explosion (hurts and pushes entities, breaks blocks when allowed).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean fire;
    private final Explosion.BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();
    private final List<Entity> hitEntities = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
    }

    /** explode: picks the blocks to break and hurts and pushes the entities in reach. */
    public void m_46061_() {
        level.m_220407_(GameEvent.EXPLODE, new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), GameEvent.Context.m_223717_(source));
        int r = (int) Math.ceil(radius);
        // Blocks come from a cube by distance and resistance with no randomness; Minecraft casts
        // rays from the centre that blocks absorb along the way.
        for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
            BlockPos pos = new BlockPos((int) Math.floor(x) + dx, (int) Math.floor(y) + dy, (int) Math.floor(z) + dz);
            BlockState state = level.m_8055_(pos);
            if (state.isAir()) continue;
            double ex = pos.m_123341_() + 0.5D - x, ey = pos.m_123342_() + 0.5D - y, ez = pos.m_123343_() + 0.5D - z;
            double dist = Math.sqrt(ex * ex + ey * ey + ez * ez);
            double strength = radius - dist * 0.75D - (state.getExplosionResistance() + 0.3D) * 0.3D;
            if (strength > 0) toBlow.add(pos);
        }
        double reach = radius * 2.0D;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Entity e : level.m_45933_(null, box)) {
            double ex = e.m_20185_() - x, ey = e.m_20188_() - y, ez = e.m_20189_() - z;
            double dist = Math.sqrt(ex * ex + ey * ey + ez * ez);
            double scaled = dist / reach;
            if (scaled > 1.0D) continue;
            double impact = 1.0D - scaled;
            // Only living entities are hurt and no wall shields them; Minecraft hurts any entity
            // and scales impact by how much of it the blast sees.
            if (e instanceof LivingEntity) {
                float damage = (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
                e.m_6469_(level.m_269111_().explosion(source, source), damage);
            }
            if (dist > 1.0E-4D) {
                // No blast-protection dampening is applied to the push, unlike Minecraft.
                Vec3 push = new Vec3(ex / dist * impact, ey / dist * impact, ez / dist * impact);
                e.m_20256_(e.m_20184_().m_82549_(push));
            }
            hitEntities.add(e);
        }
    }

    /** finalizeExplosion: breaks the chosen blocks (calling wasExploded) and lights fires if asked. */
    public void m_46075_(boolean spawnParticles) {
        // Breaking drops no loot and treats decay like DESTROY; the particle flag is ignored.
        if (blockInteraction != BlockInteraction.KEEP) {
            for (BlockPos pos : toBlow) {
                BlockState state = level.m_8055_(pos);
                if (state.isAir()) continue;
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                state.m_60734_().m_7592_(level, pos, this);
            }
        }
        if (fire) {
            for (BlockPos pos : toBlow) {
                BlockPos below = pos.m_7495_();
                if (level.m_8055_(pos).isAir() && level.m_8055_(below).m_60783_(level, below, Direction.UP) && level.f_46441_.m_188503_(3) == 0) {
                    level.m_46597_(pos, Blocks.f_50083_.m_49966_());
                }
            }
        }
    }

    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY }
}
