/*
 * Throwable projectile whose block hit sends a particle burst from a ServerLevel and calls
 * m_146870_. An entity hit raises the target's m_146888_ value by 60, deals 4.0 through m_6469_,
 * plays a sound, removes targets tagged CHUCHU_FIRE with RemovalReason.KILLED, and sends the same
 * burst. Most of the work happens in the tick: while m_20069_ holds, it replaces qualifying
 * positions in the 3x3 layer above with frostedIce and schedules a tick for each; while m_20077_
 * holds, it writes frostedIce at its own position. The f_19797_ == 35 check, both branches and the
 * isInFluidType check call m_146870_ without returning, so the rest of the tick still runs.
 */
package com.lannovia.zeldamod.entity.projectile.magic;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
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
    public IceProjectile(Level world, LivingEntity owner) {
        super(ModEntityTypes.ICE_PROJECTILE.get(), owner, world);
    }

    public IceProjectile(EntityType<IceProjectile> iceProjectileEntityType, Level level) {
        super(iceProjectileEntityType, level);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        if(this.m_9236_() instanceof ServerLevel serverWorld)
        {
            // Runs only when the level is a ServerLevel, so a client-side copy of the projectile
            // skips the burst. The values 5, 1.0, 0.0, 1.0 and 0.0 follow the position.
            serverWorld.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 5, 1.0D, 0.0D, 1.0D, 0.0D);
        }
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // Adds 60 to the current m_146888_ value instead of setting it, so repeated hits stack: a
        // value of 100 becomes 160.
        entity.m_146917_(entity.m_146888_() + 60);
        entity.m_6469_(this.m_269291_().m_269425_(), 4.0F);
        this.m_216990_(SoundEvents.f_144205_);
        // Damage and the sound come before this check, so a CHUCHU_FIRE target still takes the 4.0
        // before m_142687_ is called with KILLED.
        if (pResult.m_82443_().m_6095_().m_204039_(ModTags.Entities.CHUCHU_FIRE)) {
            entity.m_142687_(Entity.RemovalReason.KILLED);
        }
        // Unlike the block handler, this one ends with the particle burst and makes no m_146870_
        // call on the projectile.
        if(this.m_9236_() instanceof ServerLevel serverWorld)
        {
            serverWorld.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 5, 1.0D, 0.0D, 1.0D, 0.0D);
        }
    }

    protected void m_8097_() {
    }

    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Equality at 35 triggers once; the freezing, particles and fluid check below still run on
        // that tick.
        if (this.f_19797_ == 35) {
            this.m_146870_();
        }

        // Freeze full water source blocks in the layer above the projectile
        if (this.m_20069_())
        {
            BlockState frostedIce = Blocks.f_50449_.m_49966_();
            float radius = Math.min(1, 1);
            // radius is 1, so the box spans offsets -1..1 in x and z at y + 1. That is a 3x3 layer of 9
            // positions.
            for(BlockPos blockpos : BlockPos.m_121940_(this.m_20183_().m_7918_((int) -radius, 1, (int) -radius), this.m_20183_().m_7918_((int) radius, 1, (int) radius))) {
                BlockState stateAtPos = this.m_9236_().m_8055_(blockpos);
                // isFull needs the f_54688_ property to be exactly 0; any other value, such as 3,
                // leaves the position alone.
                boolean isFull = stateAtPos.m_60734_() == Blocks.f_49990_ && stateAtPos.m_61143_(LiquidBlock.f_54688_) == 0;
                // All five conditions must hold and are evaluated left to right with
                // short-circuiting. The ForgeEventFactory.onBlockPlace event is therefore posted
                // only for positions that already passed the block, m_60710_ and m_45752_ checks,
                // and a true result from it skips the position.
                if (stateAtPos.m_60734_() == Blocks.f_49990_ && isFull && frostedIce.m_60710_(this.m_9236_(), blockpos) && this.m_9236_().m_45752_(frostedIce, blockpos, CollisionContext.m_82749_()) && !ForgeEventFactory.onBlockPlace(this, BlockSnapshot.create(this.m_9236_().m_46472_(), this.m_9236_(), blockpos), Direction.UP)) {
                    this.m_9236_().m_46597_(blockpos, frostedIce);
                    // A separate delay is drawn by Mth.m_216271_ with bounds 60 and 150 for each
                    // converted position.
                    this.m_9236_().m_186460_(blockpos, Blocks.f_50449_, Mth.m_216271_(this.f_19796_, 60, 150));
                    // m_146870_ does not break the loop, so every qualifying position among the
                    // nine in the layer is still converted on this tick.
                    this.m_146870_();
                }
            }
        }

        if (this.m_20077_()) {
            // Unlike the water branch, this write has no event, placement or state check and
            // replaces whatever is at the projectile's own position.
            this.m_9236_().m_46597_(this.m_20183_(), Blocks.f_50449_.m_49966_());
            this.m_146870_();
        }

        int particlesDensity = 3;
        float particlesSpeed = 0.1F;
        float particlesSpread = 0.3F;
        for (int i = 0; i < particlesDensity; i++) {
            double particleX = m_20185_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleY = m_20186_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleZ = m_20189_() + (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleMotionX = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionY = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionZ = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;

            this.m_9236_().m_7106_(ParticleTypes.f_175821_, particleX, particleY, particleZ, particleMotionX, particleMotionY, particleMotionZ);
        }
        // Reached even after the branches above have called m_146870_, so m_146870_ can be called
        // more than once in a single tick.
        if (isInFluidType()) {
            this.m_146870_();
        }
    }
}
