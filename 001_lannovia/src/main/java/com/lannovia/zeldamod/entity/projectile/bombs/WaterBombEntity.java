/*
 * Defines a thrown bomb with an 80-tick fuse. It explodes when it hits an entity, when m_6060_
 * holds on the server, or when f_19797_ reaches ticksToExplode. A block hit resets its motion and
 * pulls it back from the hit point. Each tick it emits one particle, and on the server it plays a
 * fuse sound every 20 ticks. Once m_20069_ holds, explosionPower rises from 1 to 3 and is never
 * lowered again. explode() creates an explosion with ExplosionInteraction.NONE, removes the
 * entity, then breaks every BOMB-tagged block in a cube around it.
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

public class WaterBombEntity extends ThrowableProjectile {

    /**
     * The fuse is compared against f_19797_ in m_8119_ rather than counted down, so it measures
     * ticks since that counter began.
     */
    private float ticksToExplode = 80;
    /**
     * Passed to m_254849_ in explode(); m_8119_ raises it to 3 while m_20069_ holds.
     */
    private int explosionPower = 1;
    /**
     * Set by the owner constructor; the two-argument constructor leaves it false.
     */
    protected boolean inGround;


    public WaterBombEntity(EntityType<WaterBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    public WaterBombEntity(LivingEntity owner, Level world, boolean inGround) {
        super(ModEntityTypes.WATER_BOMB.get(), owner, world);
        this.inGround = inGround;
    }

    @Override
    protected void m_6532_(HitResult result) {
        // Entity hits explode at once and block hits go to m_8060_. Any other type does nothing,
        // and the parent's m_6532_ is never called.
        HitResult.Type hitType = result.m_6662_();
        if (hitType == HitResult.Type.ENTITY) {
            explode();
        } else if (hitType == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);

        // Traced: at (0,5,0), hitting (0,4,0) gives hitVector (0,-1,0), which becomes the motion.
        // With m_7139_ = 0.15, backOff is (0,-0.15,0), so the new position is (0,5.15,0), slightly
        // away from the hit point.
        Vec3 hitVector = hit.m_82450_().m_82492_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        this.m_20256_(hitVector);
        Vec3 backOff = hitVector.m_82541_().m_82490_(this.m_7139_());
        this.m_20343_(this.m_20185_() - backOff.f_82479_, this.m_20186_() - backOff.f_82480_, this.m_20189_() - backOff.f_82481_);
        this.m_6853_(true);
    }

    @Override
    protected void m_8097_() {
        // no data to sync.
    }

    /**
     * The distance used to step back from a block hit point in m_8060_.
     */
    protected float m_7139_() {
        return 0.15f;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // While m_20096_ holds, the motion is replaced by a fixed (0, -0.45, 0), which drops any
        // sideways speed.
        if (this.m_20096_()) {
            this.m_20334_(0, -0.45f, 0);
        }


        if (!this.m_9236_().f_46443_ && this.m_6060_()) {
            explode();
        }

        // This runs before the fuse check later in the same tick, so a bomb in water when it
        // detonates explodes at power 3.
        if (this.m_20069_()) {
            explosionPower = 3;
        }
        // particles
        int particlesDensity = 1;
        // Assuming m_188501_ gives values in [0, 1), x and z offsets fall in [-0.2, 0.2) and y
        // falls in [-0.2, 0.4), because its factor is 3 minus 1. Motion is zero in x and z and
        // from 0 up to 0.2 upward in y.
        float particlesSpeed = 0.2f;
        float particlesSpread = 0.2f;


        for (int i = 0; i < particlesDensity; i++) {
            // define the vector offset with randomness
            double particleX = this.m_20185_() + (this.f_19796_.m_188501_() * 2 - 1) * particlesSpread;
            double particleY = this.m_20186_() + (this.f_19796_.m_188501_() * 3 - 1) * particlesSpread;
            double particleZ = this.m_20189_() + (this.f_19796_.m_188501_() * 2 - 1) * particlesSpread;


            double particleMotionX = (this.f_19796_.m_188501_() * 0 - 0) * particlesSpeed;
            double particleMotionY = (this.f_19796_.m_188501_() * 1 - 0) * particlesSpeed;
            double particleMotionZ = (this.f_19796_.m_188501_() * 0 - 0) * particlesSpeed;

            // Spawn particle with randomized motion
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, particleX, particleY, particleZ, particleMotionX, particleMotionY, particleMotionZ);
        }


        // The fuse sound's pitch argument is 5 divided by a factor from 0.8 to 1.2; for example, a
        // draw of 0.5 gives 5 / 1.0 = 5.
        if (!this.m_9236_().f_46443_) {
            // Fuse and sound run only on the server. A fuse sound plays every 20 ticks (ticks 20, 40
            // and 60); at tick 80 the bomb explodes instead.
            if (ticksToExplode <= f_19797_) {
                explode();
            } else if (f_19797_ % 20 == 0) {
                // play sound.
                this.m_5496_(SoundEvents.f_12512_, 1, 5 / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
    }

    private void explode() {
        // ExplosionInteraction.NONE leaves the blast itself breaking no blocks, so block removal
        // comes only from the tagged loop below.
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), explosionPower, Level.ExplosionInteraction.NONE);
        this.m_146870_();

        BlockPos explosionPos = this.m_20183_();
        // break bomb-breakable blocks around the blast
        int radius = 3;

        // A radius of 3 gives offsets from -3 to 3 on each axis, a 7x7x7 cube of 343 positions
        // checked one by one.
        for (BlockPos pos : BlockPos.m_121940_(explosionPos.m_7918_(-radius, -radius, -radius), explosionPos.m_7918_(radius, radius, radius))) {
            this.m_9236_().m_8055_(pos).m_60734_();
            // The tag test uses m_49966_ of the block at pos instead of the state read there, so
            // only the block type decides the result.
            BlockState state = this.m_9236_().m_8055_(pos).m_60734_().m_49966_();
            if (state.m_204336_(ModTags.Blocks.BOMB)){
                // Passes false here, whereas the sword beams pass true to the same m_46961_ call.
                this.m_9236_().m_46961_(pos, false);
            }
        }
    }

    /**
     * The body is empty, so the parent's m_37283_ behavior is replaced by nothing for this bomb.
     */
    @Override
    protected void m_37283_() {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet so clients create this custom throwable type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

}
