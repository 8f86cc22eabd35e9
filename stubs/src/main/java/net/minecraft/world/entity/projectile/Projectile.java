// Stand-in for the host: Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import java.util.UUID;

import javax.annotation.Nullable;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;
    private boolean hasBeenShot;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        if (owner != null) {
            ownerUUID = owner.m_20148_();
            cachedOwner = owner;
        } else {
            ownerUUID = null;
            cachedOwner = null;
        }
    }

    @Nullable
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) {
            return cachedOwner;
        }
        if (ownerUUID != null && m_9236_() instanceof ServerLevel server) {
            cachedOwner = server.m_8791_(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    protected boolean m_150171_(Entity entity) {
        return entity.m_20148_().equals(ownerUUID);
    }

    @Override
    public void m_8119_() {
        if (!hasBeenShot) {
            // Only sets the flag; the game also emits a projectile-shoot game event, naming the
            // owner, on this first tick.
            hasBeenShot = true;
        }
        if (!leftOwner) {
            leftOwner = checkLeftOwner();
        }
        super.m_8119_();
    }

    private boolean checkLeftOwner() {
        Entity owner = m_19749_();
        if (owner == null) {
            return true;
        }
        // Compares just the owner's inflated box with the swept one, where the game checks every
        // pickable entity in that area for one sharing the owner's root vehicle.
        return !owner.m_20191_().m_82400_(1.0D).m_82381_(m_20191_().m_82369_(m_20184_()).m_82400_(1.0D));
    }

    protected boolean m_5603_(Entity target) {
        if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) {
            return false;
        }
        Entity owner = m_19749_();
        if (owner == null || leftOwner) {
            return true;
        }
        return target != owner && target != owner.getVehicle() && owner != target.getVehicle();
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len < 1.0E-7D) {
            len = 1.0D;
        }
        double spread = 0.0075D * inaccuracy;
        Vec3 v = new Vec3(x / len + f_19796_.m_188583_() * spread, y / len + f_19796_.m_188583_() * spread, z / len + f_19796_.m_188583_() * spread).m_82490_(velocity);
        m_20256_(v);
        double horizontal = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * (180.0D / Math.PI)));
        m_146926_((float) (Math.atan2(v.f_82480_, horizontal) * (180.0D / Math.PI)));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180.0F;
        double fx = -Math.sin(yRot * rad) * Math.cos(xRot * rad);
        double fy = -Math.sin((xRot + roll) * rad);
        double fz = Math.cos(yRot * rad) * Math.cos(xRot * rad);
        m_6686_(fx, fy, fz, velocity, inaccuracy);
        Vec3 s = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(s.f_82479_, shooter.m_20096_() ? 0.0D : s.f_82480_, s.f_82481_));
    }

    protected void m_37283_() {
        Vec3 v = m_20184_();
        double horizontal = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146926_(lerpRotation(f_19860_, (float) (Math.atan2(v.f_82480_, horizontal) * (180.0D / Math.PI))));
        m_146922_(lerpRotation(f_19859_, (float) (Math.atan2(v.f_82479_, v.f_82481_) * (180.0D / Math.PI))));
    }

    protected static float lerpRotation(float from, float to) {
        while (to - from < -180.0F) {
            from -= 360.0F;
        }
        while (to - from >= 180.0F) {
            from += 360.0F;
        }
        return from + 0.2F * (to - from);
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            // No projectile-land game event follows the block hit here, unlike the game.
            m_8060_((BlockHitResult) result);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
        BlockState state = m_9236_().m_8055_(result.m_82425_());
        state.m_60734_().m_5581_(m_9236_(), state, result, this);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) {
            tag.m_128365_("Owner", NbtUtils.m_129226_(ownerUUID));
        }
        tag.m_128379_("LeftOwner", leftOwner);
        tag.m_128379_("HasBeenShot", hasBeenShot);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Owner")) {
            ownerUUID = NbtUtils.m_129233_(tag.m_128423_("Owner"));
            cachedOwner = null;
        }
        leftOwner = tag.m_128471_("LeftOwner");
        hasBeenShot = tag.m_128471_("HasBeenShot");
    }
}
