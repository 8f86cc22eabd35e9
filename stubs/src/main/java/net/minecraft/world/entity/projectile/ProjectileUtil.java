// Stand-in for the host: Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import java.util.function.Predicate;

import javax.annotation.Nullable;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        Vec3 hitPos = null;
        for (Entity e : level.m_6443_(Entity.class, area, filter)) {
            if (e == projectile) {
                continue;
            }
            Vec3 at = e.clipBox(from, to, 0.3D);
            if (at != null) {
                double d = from.m_82557_(at);
                if (d < best) {
                    best = d;
                    hit = e;
                    hitPos = at;
                }
            }
        }
        return hit == null ? null : new EntityHitResult(hit, hitPos);
    }

    /** First non-passable block along from-to, or null. */
    @Nullable
    public static BlockHitResult clipBlocks(Level level, Vec3 from, Vec3 to) {
        Vec3 step = to.m_82546_(from);
        double len = step.m_82553_();
        int n = Math.max(1, (int) Math.ceil(len * 16.0D));
        BlockPos prev = new BlockPos((int) Math.floor(from.f_82479_), (int) Math.floor(from.f_82480_), (int) Math.floor(from.f_82481_));
        for (int i = 0; i <= n; i++) {
            double t = (double) i / n;
            Vec3 p = from.m_82549_(step.m_82490_(t));
            BlockPos pos = new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
            AABB solid = Entity.solidBox(level, pos);
            if (solid != null && solid.m_82381_(new AABB(p.f_82479_ - 1.0E-4D, p.f_82480_ - 1.0E-4D, p.f_82481_ - 1.0E-4D, p.f_82479_ + 1.0E-4D, p.f_82480_ + 1.0E-4D, p.f_82481_ + 1.0E-4D))) {
                return new BlockHitResult(p, faceEntered(prev, pos, step), pos, false);
            }
            prev = pos;
        }
        return null;
    }

    private static Direction faceEntered(BlockPos prev, BlockPos pos, Vec3 step) {
        int dx = prev.m_123341_() - pos.m_123341_();
        int dy = prev.m_123342_() - pos.m_123342_();
        int dz = prev.m_123343_() - pos.m_123343_();
        if (dy > 0) {
            return Direction.UP;
        }
        if (dy < 0) {
            return Direction.DOWN;
        }
        if (dx > 0) {
            return Direction.EAST;
        }
        if (dx < 0) {
            return Direction.WEST;
        }
        if (dz > 0) {
            return Direction.SOUTH;
        }
        if (dz < 0) {
            return Direction.NORTH;
        }
        double ax = Math.abs(step.f_82479_);
        double ay = Math.abs(step.f_82480_);
        double az = Math.abs(step.f_82481_);
        if (ay >= ax && ay >= az) {
            return step.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        }
        if (ax >= az) {
            return step.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        }
        return step.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    /** What the entity runs into when it moves by its delta this tick: an entity, a block, or null. */
    @Nullable
    public static HitResult getHitResultOnMoveVector(Entity entity, Predicate<Entity> filter) {
        Vec3 delta = entity.m_20184_();
        Vec3 from = entity.m_20182_();
        Vec3 to = from.m_82549_(delta);
        // Finds blocks by sampling points along the path, 16 per block of length, rather than by
        // the game's level ray clip.
        BlockHitResult block = clipBlocks(entity.m_9236_(), from, to);
        if (block != null) {
            to = block.m_82450_();
        }
        EntityHitResult hit = m_37304_(entity.m_9236_(), entity, from, to, entity.m_20191_().m_82369_(delta).m_82400_(1.0D), filter);
        if (hit != null) {
            return hit;
        }
        // Null when nothing is hit, where the game returns a MISS result instead.
        return block;
    }

    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack ammo, float velocity) {
        AbstractArrow arrow = ammo.m_41720_() instanceof ArrowItem arrowItem
                ? arrowItem.m_6394_(shooter.m_9236_(), ammo, shooter)
                : new Arrow(shooter.m_9236_(), shooter);
        // Sets base damage only; the game also adds a difficulty bonus and applies the shooter's
        // bow enchantments and tipped-arrow effects.
        arrow.m_36781_(velocity * 2.0D + shooter.m_217043_().m_188583_() * 0.25D);
        return arrow;
    }

    public static InteractionHand getWeaponHoldingHand(LivingEntity entity, Predicate<Item> isWeapon) {
        return isWeapon.test(entity.m_21205_().m_41720_()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }
}
