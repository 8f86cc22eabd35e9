/*
 * A short-lived fire projectile. It removes two specific block kinds it touches, passes 45 to
 * m_20254_ on any entity it hits, deals 6.0 damage and is discarded on any hit. m_8119_ also
 * discards it on its fifth tick or once it is in a fluid, and spawns six flame particles around it
 * on every tick until then.
 */
package com.lannovia.zeldamod.entity.custom.projectile;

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
    public FireProjectile(Level world, LivingEntity owner) {
        super(ModEntityTypes.FIRE_PROJECTILE.get(), owner, world);
    }

    public FireProjectile(EntityType<FireProjectile> fireProjectileEntityType, Level level) {
        super(fireProjectileEntityType, level);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        BlockState blockHit = m_9236_().m_8055_(ray.m_82425_());
        // The hit block is read once; m_46961_ with false removes a matching f_50126_ or f_50354_
        // block without dropping it.
        if(blockHit.m_60734_() == Blocks.f_50126_) m_9236_().m_46961_(ray.m_82425_(), false);
        if(blockHit.m_60734_() == Blocks.f_50354_) m_9236_().m_46961_(ray.m_82425_(), false);

        // Discarded on every block hit, whether or not a block was removed.
        m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // Ignites before the 6.0 damage, then discards the projectile and plays the sound from its
        // position.
        entity.m_20254_(45);
        entity.m_6469_(m_269291_().m_269425_(), 6.0F);
        this.m_146870_();
        this.m_216990_(SoundEvents.f_11874_);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // f_19797_ equals 5 only once, so the projectile lasts at most five ticks; the particle
        // loop below still runs on that last tick.
        if (this.f_19797_ == 5) {
            this.m_146870_();
        }
        // 6 particles per tick within ±0.8 on each axis.
        int particlesDensity = 6;
        float particlesSpeed = 0.3F;
        float particlesSpread = 0.8F;
        for (int i = 0; i < particlesDensity; i++) {
            double particleX = this.m_20185_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleY = this.m_20186_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleZ = this.m_20189_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;

            double particleMotionX = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionY = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionZ = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;

            this.m_9236_().m_7106_(ParticleTypes.f_123744_, particleX, particleY, particleZ, particleMotionX, particleMotionY, particleMotionZ);
        }
        // Checked after the particles, so the tick that first finds a fluid still shows its six
        // particles.
        if (this.isInFluidType()) {
            this.m_146870_();
        }
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }
}
