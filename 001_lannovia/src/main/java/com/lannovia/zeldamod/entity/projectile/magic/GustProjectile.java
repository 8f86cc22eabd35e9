/*
 * Throwable projectile that, on a block hit, runs dowseFire over six positions around the face it
 * struck and then acts on the struck block according to its tags. On an entity hit it adds its own
 * scaled m_20184_ vector to the target's and calls m_20095_ on the target. m_5603_ widens the
 * entities it can hit to include ItemEntity instances for which m_6084_ holds. Each tick emits
 * three particles, calls m_146870_ when f_19797_ is exactly 20 or isInFluidType holds, and ends
 * with m_20095_. dowseFire reads the block state fresh at each position it is given.
 */
package com.lannovia.zeldamod.entity.projectile.magic;

import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class GustProjectile extends ThrowableProjectile {
    public GustProjectile(Level world, LivingEntity owner) {
        super(ModEntityTypes.GUST_PROJECTILE.get(), owner, world);
    }

    public GustProjectile(EntityType<GustProjectile> gustProjectileEntityType, Level level) {
        super(gustProjectileEntityType, level);
    }

    // Item entities can be hit too, so the gust can push them
    @Override
    protected boolean m_5603_(Entity pTarget) {
        // && binds tighter than ||, so an entity the superclass rejects still passes when it is
        // both m_6084_ and an ItemEntity.
        return super.m_5603_(pTarget) || pTarget.m_6084_() && pTarget instanceof ItemEntity;
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        Direction direction = ray.m_82434_();
        BlockPos blockpos = ray.m_82425_();
        // frontPos is derived from the hit position and the Direction in the hit result. The six
        // dowseFire calls below all centre on it, not on the struck block itself.
        BlockPos frontPos = blockpos.m_121945_(direction);
        BlockState blockHit = this.m_9236_().m_8055_(ray.m_82425_());

        // Six dowseFire calls in total: frontPos, one position stepped from it, and its four
        // horizontal neighbours.
        this.dowseFire(frontPos);
        this.dowseFire(frontPos.m_121945_(direction.m_122424_()));

        for(Direction direction1 : Direction.Plane.HORIZONTAL) {
            this.dowseFire(frontPos.m_121945_(direction1));
        }

        // The tag checks are not exclusive. A block in both f_13035_ and f_13029_ gets m_46961_
        // twice, and a block in f_13041_ alone gets m_46961_ with false and then still reaches
        // m_146870_.
        if (blockHit.m_204336_(BlockTags.f_13041_) ) {
            this.m_9236_().m_46961_(ray.m_82425_(), false);
        }
        if (blockHit.m_204336_(BlockTags.f_13035_) ) {
            this.m_9236_().m_46961_(ray.m_82425_(), true);
        }
        // m_146870_ runs only when the block is in neither f_13035_ nor f_13029_, so the
        // projectile keeps going after hitting either tag; SandProjectile uses the same f_13029_
        // rule.
        if (blockHit.m_204336_(BlockTags.f_13029_)) {
            this.m_9236_().m_46961_(ray.m_82425_(), true);
        } else if (!blockHit.m_204336_(BlockTags.f_13035_) && !blockHit.m_204336_(BlockTags.f_13029_)) {
            this.m_146870_();
        }


    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // Unlike the entity handlers of FireProjectile and SandProjectile, this handler does not
        // call m_146870_ on the projectile.
        Entity entity = pResult.m_82443_();
        // The projectile's vector is scaled by 1.2, 1.3 and 1.2 before the sum. With this
        // projectile at (1.0, 0.5, 0.0), the target's m_20184_ gains (1.2, 0.65, 0.0).
        entity.m_20256_(entity.m_20184_().m_82549_(this.m_20184_().m_82542_(1.2D, 1.3D, 1.2D)));
        entity.m_20095_();
    }

    protected void m_8097_() {
    }

    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The lifetime check uses equality at 20; the particle loop, fluid check and m_20095_
        // below still run on that step.
        if (this.f_19797_ == 20) {
            this.m_146870_();
        }

        int particlesDensity = 3;
        float particlesSpeed = 0.1F;
        float particlesSpread = 0.6F;
        for (int i = 0; i < particlesDensity; i++) {
            // Spread 0.6: a draw d of 0.9 gives (1.8 - 1) * 0.6 = 0.48, and d = 0.5 gives no
            // offset.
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
        // m_20095_ is called on every tick after the fluid check, in addition to the call on each
        // entity the gust hits.
        this.m_20095_();
    }

    /**
     * Checks in a fixed order and acts on the first match only: tag f_13076_, then the
     * AbstractCandleBlock predicate, then the CampfireBlock predicate. A state matching none is
     * left untouched.
     */
    private void dowseFire(BlockPos pPos) {
        BlockState blockstate = this.m_9236_().m_8055_(pPos);
        if (blockstate.m_204336_(BlockTags.f_13076_)) {
            this.m_9236_().m_7471_(pPos, false);
        } else if (AbstractCandleBlock.m_151933_(blockstate)) {
            AbstractCandleBlock.m_151899_(null, blockstate, this.m_9236_(), pPos);
        } else if (CampfireBlock.m_51319_(blockstate)) {
            // The three campfire calls run in this order. The final m_46597_ writes the state read
            // at the top of the method with f_51227_ set to false, so it replaces any change the
            // two calls before it made at pPos.
            this.m_9236_().m_5898_(null, 1009, pPos, 0);
            CampfireBlock.m_152749_(this.m_19749_(), this.m_9236_(), pPos, blockstate);
            this.m_9236_().m_46597_(pPos, blockstate.m_61124_(CampfireBlock.f_51227_, false));
        }

    }
}
