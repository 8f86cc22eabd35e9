/*
 * Defines a gravity-free throwable ice projectile: hitting an entity calls m_146917_(40) and deals
 * 4.0F through m_6469_ with a sound, and hitting a block removes it through m_146870_. Each tick
 * it runs super.m_8119_ first, removes itself when f_19797_ reaches 35, and while m_20069_ holds
 * it turns still water just above it into Blocks.f_50449_. Standing in lava with m_20077_ puts
 * that block at its own position. Three particles are added every tick, and isInFluidType ends the
 * tick with removal.
 */
package com.lannovia.zeldamod.entity.custom.projectile;

import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class IceProjectile extends ThrowableProjectile {

    /**
     * Shooter constructor takes the registered ICE_PROJECTILE type; the second constructor takes
     * the type from its caller.
     */
    public IceProjectile(Level world, LivingEntity owner) {
        super(ModEntityTypes.ICE_PROJECTILE.get(), owner, world);
    }

    public IceProjectile(EntityType<IceProjectile> iceProjectileEntityType, Level level) {
        super(iceProjectileEntityType, level);
    }


    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        this.m_146870_();
    }



    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // These effects come after super.m_5790_, so the hit is first handled by the base class.
        entity.m_146917_(40);
        entity.m_6469_(this.m_269291_().m_269425_(), 4.0F);

        this.m_216990_(SoundEvents.f_144205_);
    }



    @Override
    protected float m_7139_() {return 0.0F;}
    @Override
    protected void m_8097_() {}


    @Override
    public void m_8119_() {
        super.m_8119_();

        // Compared with ==, so this fires only on the tick where f_19797_ reads exactly 35.
        if (this.f_19797_ == 35) {
            this.m_146870_();
        }

        if (this.m_20069_()) {
            BlockState frostedIce = Blocks.f_50449_.m_49966_();
            // Math.min(1, 1) is 1, so the range spans offsets -1..1 on x and z at y+1: nine
            // positions in a 3x3 layer one block above m_20183_.
            float radius = Math.min(1, 1);
            for (BlockPos blockpos : BlockPos.m_121940_(this.m_20183_().m_7918_((int)-radius, 1, (int)-radius), this.m_20183_().m_7918_((int)radius, 1, (int)radius))) {
                // Check if the block is a full water block
                BlockState blockState = this.m_9236_().m_8055_(blockpos);
                // A level of 0 marks a source block, so flowing water is left alone.
                boolean isFull = blockState.m_60734_() == Blocks.f_49990_ && blockState.m_61143_(LiquidBlock.f_54688_) == 0;

                // Check if the block is a water block before setting it to ice
                if (blockState.m_60734_() == Blocks.f_49990_ &&
                        isFull &&
                        frostedIce.m_60710_(this.m_9236_(), blockpos) &&
                        this.m_9236_().m_45752_(frostedIce, blockpos, CollisionContext.m_82749_()) &&
                        !ForgeEventFactory.onBlockPlace(this, BlockSnapshot.create(this.m_9236_().m_46472_(), this.m_9236_(), blockpos), Direction.UP)) {
                    // The loop keeps going after m_146870_ below, so several of the nine blocks
                    // can freeze in the same tick.
                    this.m_9236_().m_46597_(blockpos, frostedIce);
                    // The scheduled tick fires after a delay drawn between 60 and 150.
                    this.m_9236_().m_186460_(blockpos, Blocks.f_50449_, Mth.m_216271_(this.f_19796_, 60, 150));
                    this.m_146870_();
                }
            }
        }


         if (this.m_20077_()) {
            // Unlike the water branch, no survival, obstruction or Forge place-event check runs
            // before this placement.
            this.m_9236_().m_46597_(this.m_20183_(), Blocks.f_50449_.m_49966_());
            this.m_146870_();
        }


        RandomSource random = this.f_19796_;
        int particlesDensity = 3;
        float particlesSpeed = 0.1F;
        float particlesSpread = 0.3F;
        for (int i = 0; i < particlesDensity; i++) {
            // A float in [0, 1) times 2 minus 1 lies in [-1, 1); at 0.75 that gives 0.5 * 0.3 =
            // 0.15, so positions stay within 0.3 of the entity and speeds within 0.1.
            double particleX = this.m_20185_() + (random.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleY = this.m_20186_() + (random.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleZ = this.m_20189_() + (random.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleMotionX = (random.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionY = (random.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionZ = (random.m_188501_() * 2.0F - 1.0F) * particlesSpeed;


            this.m_9236_().m_7106_(ParticleTypes.f_175821_, particleX, particleY, particleZ,
                    particleMotionX, particleMotionY, particleMotionZ);
        }

        // This check comes last, so freezing and particles still run on the tick the entity is in
        // a fluid.
        if (this.isInFluidType()) this.m_146870_();
    }


}
