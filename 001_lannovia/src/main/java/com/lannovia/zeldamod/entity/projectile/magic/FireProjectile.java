/*
 * Extends ThrowableProjectile with handlers for block hits and entity hits and a per-tick update.
 * A block hit runs the superclass handler, calls m_46961_ on the hit position when its block is
 * one of two Blocks constants, then calls m_146870_. An entity hit calls m_20254_(45) and m_6469_
 * with 6.0 on the target, then m_146870_ and a sound. The tick emits six particles around the
 * current position and calls m_146870_ when f_19797_ equals 5 or isInFluidType is true.
 */
package com.lannovia.zeldamod.entity.projectile.magic;

import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class FireProjectile extends ThrowableProjectile {

    public FireProjectile(Level world, LivingEntity owner)
    {
        super(ModEntityTypes.FIRE_PROJECTILE.get(), owner, world);
    }

    public FireProjectile(EntityType<FireProjectile> fireProjectileEntityType, Level level)
    {
        super(fireProjectileEntityType, level);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        BlockState blockHit = this.m_9236_().m_8055_(ray.m_82425_());
        // The two block checks are independent ifs. Both pass false to m_46961_, where
        // GustProjectile's LEAVES and SAND branches pass true.
        if (blockHit.m_60734_() == Blocks.f_50126_) {
            this.m_9236_().m_46961_(ray.m_82425_(), false);
        }
        if (blockHit.m_60734_() == Blocks.f_50354_) {
            this.m_9236_().m_46961_(ray.m_82425_(), false);
        }
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        entity.m_20254_(45);
        entity.m_6469_(this.m_269291_().m_269425_(), 6.0F);
        this.m_146870_();
        // The sound call comes after m_146870_ in the same handler, so it still runs on this
        // object.
        this.m_216990_(SoundEvents.f_11874_);
    }

    protected void m_8097_() {
    }


    /**
     * Returns a constant 0.0F; nothing in the class varies it.
     */
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Equality matches only when f_19797_ is exactly 5. The rest of the tick still runs after
        // m_146870_, so particles are also emitted on that step.
        if (this.f_19797_ == 5) {
            this.m_146870_();
        }

        int particlesDensity = 6;
        float particlesSpeed = 0.3F;
        float particlesSpread = 0.8F;
        for (int i = 0; i < particlesDensity; i++) {
            // Each draw d is mapped to (2d - 1) times the spread. With a spread of 0.8, d = 0.75
            // gives an offset of 0.4 and d = 0 gives -0.8.
            double particleX = m_20185_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleY = m_20186_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleZ = m_20189_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            // Motion uses the same mapping scaled by 0.3, so d = 0.25 gives -0.15.
            double particleMotionX = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionY = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionZ = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;

            this.m_9236_().m_7106_(ParticleTypes.f_123744_, particleX, particleY, particleZ, particleMotionX, particleMotionY, particleMotionZ);
        }
        // Checked after the particles, so a projectile in fluid still emits its six particles on
        // the tick m_146870_ is called.
        if (isInFluidType()) {
            this.m_146870_();
        }
    }
}
