/*
 * Throwable projectile that writes a default Blocks.f_49992_ state into its own position on each
 * tick where m_46859_ holds for that position. A block hit calls m_146870_ unless the struck block
 * carries tag f_13029_. An entity hit calls it unconditionally, and the tick also calls it when
 * f_19797_ equals 10 or isInFluidType holds. Every tick emits three particles and ends with
 * m_20095_.
 */
package com.lannovia.zeldamod.entity.projectile.magic;

import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class SandProjectile extends ThrowableProjectile {

    public SandProjectile(Level world, LivingEntity owner)
    {
        super(ModEntityTypes.SAND_PROJECTILE.get(), owner, world);
    }

    public SandProjectile(EntityType<SandProjectile> sandProjectileEntityType, Level level)
    {
        super(sandProjectileEntityType, level);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        BlockState blockHit = this.m_9236_().m_8055_(ray.m_82425_());

        // A block tagged f_13029_ lets the projectile continue, matching GustProjectile's rule for
        // the same tag; any other block ends it here.
        if (!blockHit.m_204336_(BlockTags.f_13029_)) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        pResult.m_82443_();
        this.m_146870_();
    }

    protected void m_8097_() {
    }

    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Equality at 10 triggers m_146870_ once; the block placement and particles below still
        // run on that same tick.
        if (this.f_19797_ == 10) {
            this.m_146870_();
        }

        // Leaves a trail of sand in empty blocks along its path
        if(this.m_9236_().m_46859_(this.m_20183_())){
            // The position is tested before writing, so a position failing m_46859_ is never
            // overwritten. Both calls use m_20183_ after super.m_8119_ has run.
            this.m_9236_().m_46597_(this.m_20183_(), Blocks.f_49992_.m_49966_());
        }

        int particlesDensity = 3;
        float particlesSpeed = 0.1F;
        float particlesSpread = 0.3F;
        for (int i = 0; i < particlesDensity; i++) {
            // Spread 0.3: a draw d of 0.5 gives no offset, and d = 0 gives -0.3.
            double particleX = m_20185_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleY = m_20186_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleZ = m_20189_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleMotionX = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionY = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionZ = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;

            this.m_9236_().m_7106_(ParticleTypes.f_123796_, particleX, particleY, particleZ, particleMotionX, particleMotionY, particleMotionZ);
        }
        if (isInFluidType()) {
            this.m_146870_();
        }
        // m_20095_ runs at the end of every tick, after the fluid check.
        this.m_20095_();
    }
}
