/*
 * Thrown bomb flower with a shorter fuse and smaller blast than the plain bomb. Each tick it is
 * pushed down while grounded, explodes early when burning, is removed in water, and emits one
 * particle. On the server it compares its counter with the fuse and plays a repeating sound.
 * Hitting an entity explodes it at once; hitting a block stops it against the surface, so the fuse
 * keeps running. Every explosion goes through explode(): a blast that breaks no blocks, plus
 * removal of BOMB-tagged blocks within explosionPower of the flower.
 */
package com.lannovia.zeldamod.entity.projectile.bombs;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class BombFlowerEntity extends ThrowableProjectile {
    /**
     * Fuse length, 80. It is never decremented; each server tick compares it with the counter
     * f_19797_.
     */
    private float ticksToExplode;
    /**
     * Serves as the explosion strength and, rounded up, as the half-width of the cube scanned for
     * tagged blocks. 2 gives a 5×5×5 cube.
     */
    private int explosionPower;
    protected boolean inGround;

    public BombFlowerEntity(EntityType<BombFlowerEntity> bombFlowerEntityType, Level level) {
        super(bombFlowerEntityType, level);
        this.ticksToExplode = 80f;
        this.explosionPower = 2;



    }

    public BombFlowerEntity(LivingEntity owner, Level world, boolean inGround) {
        super(ModEntityTypes.BOMB_FLOWER.get(), owner, world);
        this.inGround = inGround;
        this.ticksToExplode = 80f;
        this.explosionPower = 2;

    }

    @Override
    protected void m_6532_(HitResult result) {
        // Only entity and block hits are handled, and the parent's hit handling is not called. Any
        // other result type leaves the flower as it is.
        HitResult.Type hitType = result.m_6662_();
        if (hitType == HitResult.Type.ENTITY) {
            // Handle entity collision
            explode(); // Explodes on impact with entity
        } else if (hitType == HitResult.Type.BLOCK) {
            // Handle block collision
            this.m_8060_((BlockHitResult) result);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        // hitVector runs from the flower to the hit point. For a hit 1 block straight below, it is
        // (0,-1,0); its unit vector times 0.2 is (0,-0.2,0), and subtracting that lifts the flower
        // 0.2 off the surface.
        Vec3 hitVector = hit.m_82450_().m_82492_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        this.m_20256_(hitVector);
        Vec3 backOff = hitVector.m_82541_().m_82490_(this.m_7139_());
        this.m_20343_(this.m_20185_() - backOff.f_82479_, this.m_20186_() - backOff.f_82480_, this.m_20189_() - backOff.f_82481_);
        this.m_6853_(true);
    }

    @Override
    protected void m_8097_() {
        // No synced data needed for the bomb projectile
    }

    /**
     * Gravity per tick (overrides ThrowableProjectile.m_7139_); m_8060_ also uses it as the
     * back-off distance from the block surface when the bomb lands.
     */
    protected float m_7139_() {
        return 0.2F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_20096_()) {
            // Keep the bomb pressed down while on the ground
            this.m_20334_(0.0, -0.45f, 0.0);
        }

        // A burning bomb explodes early, before its fuse runs out; the server sets it off.
        if (!this.m_9236_().f_46443_ && this.m_6060_()) {
            explode();
        }

        if (this.m_20069_()) {
            this.m_5496_(SoundEvents.f_11937_, 1f, 1.0f);
            this.m_146870_(); // Remove bomb when in water
        }

        // Particle system
        int particlesDensity = 1;
        float particlesSpeed = 0.2F;
        float particlesSpread = 0.2f;
        for (int i = 0; i < particlesDensity; i++) {
            // Offsets span ±0.2 on X and Z and -0.2 to +0.4 on Y, so the particle tends to appear
            // above the flower. Its motion is 0 to 0.2 upward with no horizontal part.
            double particleX = this.m_20185_() + (f_19796_.m_188501_() * 2 - 1) * particlesSpread;
            double particleY = this.m_20186_() + (f_19796_.m_188501_() * 3 - 1) * particlesSpread;
            double particleZ = this.m_20189_() + (f_19796_.m_188501_() * 2 - 1) * particlesSpread;
            double particleMotionX = (f_19796_.m_188501_() * 0 - 0) * particlesSpeed;
            double particleMotionY = (f_19796_.m_188501_() * 1 - 0) * particlesSpeed;
            double particleMotionZ = (f_19796_.m_188501_() * 0 - 0) * particlesSpeed;
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, particleX, particleY, particleZ, particleMotionX, particleMotionY, particleMotionZ);
        }

        // Fuse countdown
        if (!this.m_9236_().f_46443_) {
            // The flower explodes once the counter reaches 80. Below that, the sound plays at each
            // multiple of 20. The pitch 1/(r*0.4+0.8), with r in [0,1), runs from 1.25 at r=0 down
            // toward about 0.83.
            if (this.ticksToExplode <= this.f_19797_) {
                explode();
            } else if (this.f_19797_ % 20 == 0) {
                this.m_5496_(SoundEvents.f_12512_, 1.0f, 1.0f / (this.m_9236_().m_213780_().m_188501_() * 0.4f + 0.8f));
            }
        }
    }

    private void explode() {
        // ExplosionInteraction.NONE means the blast breaks no blocks, so the loop below decides
        // which blocks go.
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), explosionPower, Level.ExplosionInteraction.NONE);
        m_146870_(); // Remove projectile

        // Destroy bomb blocks near the explosion radius
        BlockPos explosionPos = m_20183_();
        // Math.ceil of an int leaves it unchanged, so radius equals explosionPower: 2 here, a
        // 5×5×5 cube of 125 positions.
        int radius = (int) Math.ceil(explosionPower); // Adjust radius based on explosion power

        for (BlockPos pos : BlockPos.m_121940_(explosionPos.m_7918_(-radius, -radius, -radius), explosionPos.m_7918_(radius, radius, radius))) {
            // Reads the default state, so only the block type decides the BOMB tag match, not its
            // current properties.
            BlockState blockState = m_9236_().m_8055_(pos).m_60734_().m_49966_();
            if (blockState.m_204336_(ModTags.Blocks.BOMB)) {
                this.m_9236_().m_46961_(pos, false);
            }
        }
    }

    protected void m_37283_() {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
