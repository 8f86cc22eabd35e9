/*
 * Keeps the chuchu's size in synched entity data, saved under "Size", and reads it for landing
 * particles, for the reach in dealDamage and for the split on removal. Each tick eases squish
 * toward targetSquish, then runs the parent tick. After that, a change between ground and air sets
 * a new target, which decreaseSquish scales down by 0.6. HopGoal moves the chuchu by setting its
 * velocity directly, and jumpDelay is its only state. The hopsInOwnCode check turns off both the
 * squish tick and the split for fire and ice chuchus.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.chus;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Slime-like base of the chuchus and the plain chuchu: hops toward its target, squishes on
 * landing, hurts what it touches and splits into half-size copies when it dies. Fire and ice
 * chuchus run the squish, landing and split code themselves around their super calls.
 */
public class ChuchuEntity extends Monster {
    /**
     * Holds the size in synched data so the client reads the same value as the server. Its default
     * of 1 is set in m_8097_.
     */
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(ChuchuEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The value squish moves halfway toward on each tick. It is set to -0.5 on landing and 1.0 on
     * leaving the ground, then scaled by 0.6 each tick toward 0.
     */
    public float targetSquish;
    public float squish;
    public float oSquish;
    /**
     * Ground state from the end of the previous tick; comparing it with the current state detects
     * landings and take-offs. It is saved, so the first tick after loading compares against the
     * stored state.
     */
    protected boolean wasOnGround;
    /**
     * Ticks left before the next hop. It starts at 0, so on the first ground tick HopGoal's
     * decrement gives -1 and the chuchu hops at once.
     */
    private int jumpDelay;

    public ChuchuEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The f_22281_ value, 2.0, is what getAttackDamage returns. The f_22279_ value, 0.5, is the
     * base that HopGoal halves into a hop speed of 0.25.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 4.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 20.0D);
    }

    /**
     * FloatGoal at priority 1 outranks HopGoal at 2. The target selector picks the nearest player,
     * and HopGoal then aims its hops at that player.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new HopGoal());
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * The size entry has to be defined here, after the parent call, before anything calls getSize.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_SIZE, 1);
    }

    public int getSize() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    /**
     * pResetHealth refills health to the maximum. Spawn and split pass true; loading passes false
     * so the saved health stays.
     */
    public void setSize(int pSize, boolean pResetHealth) {
        this.f_19804_.m_135381_(ID_SIZE, pSize);
        if (pResetHealth) {
            this.m_21153_(this.m_21233_());
        }
    }

    /**
     * nextInt(3) returns 0, 1 or 2, which the shift turns into 1, 2 or 4. Health is reset so the
     * chuchu starts full.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Sizes 1, 2 or 4, as slimes spawn.
        this.setSize(1 << pLevel.m_213780_().m_188503_(3), true);
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Writes Size and wasOnGround next to the parent's data; m_7378_ reads back the same two keys.
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Size", this.getSize());
        pCompound.m_128379_("wasOnGround", this.wasOnGround);
    }

    /**
     * The parent restores health first, and the size is then set without a reset so that health is
     * not overwritten.
     */
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setSize(pCompound.m_128451_("Size"), false);
        this.wasOnGround = pCompound.m_128471_("wasOnGround");
    }

    /**
     * The check is by instance type, so any subclass of those two is treated the same way.
     */
    private boolean hopsInOwnCode() {
        return this instanceof FireChuchuEntity || this instanceof IceChuchuEntity;
    }

    /**
     * The order matters. Squish eases before the parent tick moves the chuchu, and the ground
     * checks afterwards see this tick's result. Example: on landing, targetSquish becomes -0.5 and
     * then -0.3 after decreaseSquish; on the next tick squish goes from 0 to -0.15 while the
     * target drops to -0.18.
     */
    @Override
    public void m_8119_() {
        if (hopsInOwnCode()) {
            super.m_8119_();
            return;
        }
        this.squish += (this.targetSquish - this.squish) * 0.5F;
        this.oSquish = this.squish;
        super.m_8119_();
        // Landing: the chuchu is on the ground now but was not at the end of the last tick.
        if (this.m_20096_() && !this.wasOnGround) {
            // A subclass returns true to replace the default burst. A size-2 chuchu gets 16
            // particles, spread by 0.5 × 2 = 1.0.
            if (!spawnCustomParticles()) {
                for (int j = 0; j < this.getSize() * 8; ++j) {
                    this.m_9236_().m_7106_(this.getParticleType(), this.m_20208_(0.5D * this.getSize()), this.m_20186_(), this.m_20262_(0.5D * this.getSize()), 0, 0, 0);
                }
            }
            // The pitch is ((r1 - r2) × 0.2 + 1) / 0.8. With r1 and r2 in [0, 1) that gives a
            // value between 1.0 and 1.5.
            this.m_5496_(this.getSquishSound(), this.m_6121_(), ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F) / 0.8F);
            this.targetSquish = -0.5F;
        } else if (!this.m_20096_() && this.wasOnGround) {
            this.targetSquish = 1.0F;
        }
        // This must come after both checks, or the stored state would already equal the current
        // one and no change would be seen.
        this.wasOnGround = this.m_20096_();
        this.decreaseSquish();
    }

    /**
     * Overridable. At 0.6 per tick, a target of 1.0 falls to about 0.08 after five ticks.
     */
    protected void decreaseSquish() {
        this.targetSquish *= 0.6F;
    }

    /**
     * A hook for subclasses; returning false lets m_8119_ draw the default landing particles.
     */
    protected boolean spawnCustomParticles() {
        return false;
    }

    protected ParticleOptions getParticleType() {
        return ParticleTypes.f_123753_;
    }

    protected SoundEvent getSquishSound() {
        return SoundEvents.f_12388_;
    }

    /**
     * Reads the attribute on each call, so any modifier on it changes the damage. With no
     * modifiers the result is 2.0.
     */
    protected float getAttackDamage() {
        return (float) this.m_21133_(Attributes.f_22281_);
    }

    /**
     * Player contact deals damage only while m_21515_() holds, and dealDamage still applies its
     * own reach check.
     */
    @Override
    public void m_6123_(Player pEntity) {
        if (this.m_21515_()) {
            this.dealDamage(pEntity);
        }
    }

    /**
     * Hurts a target within reach: 0.6 of the size, or 0.9 for the smallest.
     */
    protected void dealDamage(LivingEntity pLivingEntity) {
        int i = this.getSize();
        // Size 1 gives a reach of 0.9, size 2 gives 1.2 and size 4 gives 2.4. The reach is squared
        // to match the distance it is compared with, so size 2 needs a value below 1.44.
        double reach = i == 1 ? 0.9D : 0.6D * i;
        // The sound, onHit and the last step run only when the damage call returns true, so a hit
        // that does not land has no extra effect.
        if (this.m_6084_() && this.m_20280_(pLivingEntity) < reach * reach && this.m_142582_(pLivingEntity) && pLivingEntity.m_6469_(this.m_269291_().m_269333_(this), this.getAttackDamage())) {
            this.m_5496_(SoundEvents.f_12384_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            // onHit runs before m_19970_, so a subclass's extra effect is applied first.
            this.onHit(pLivingEntity);
            this.m_19970_(this, pLivingEntity);
        }
    }

    /**
     * What a hit does beyond its damage; the plain chuchu adds nothing.
     */
    protected void onHit(LivingEntity pTarget) {
    }

    /**
     * A dead chuchu above size 1 leaves 2 to 4 copies of half its size.
     */
    @Override
    public void m_142687_(Entity.RemovalReason pReason) {
        int i = this.getSize();
        // The split happens only on the server, only for sizes above 1, only when m_21224_()
        // holds, and never for fire or ice chuchus.
        if (!hopsInOwnCode() && !this.m_9236_().f_46443_ && i > 1 && this.m_21224_()) {
            // nextInt(3) gives 0 to 2, so the parent leaves 2, 3 or 4 children.
            int k = 2 + this.f_19796_.m_188503_(3);
            for (int l = 0; l < k; ++l) {
                // The child is made from this.m_6095_() and cast, so every type that reaches this
                // path must create a ChuchuEntity. A null result is skipped.
                ChuchuEntity child = (ChuchuEntity) this.m_6095_().m_20615_(this.m_9236_());
                if (child != null) {
                    if (this.m_21532_()) {
                        child.m_21530_();
                    }
                    child.m_6593_(this.m_7770_());
                    child.m_21557_(this.m_21525_());
                    child.m_20331_(this.m_20147_());
                    // Half size with full health: 4 becomes 2 and 2 becomes 1. Integer division
                    // rounds an odd size down, so 3 becomes 1.
                    child.setSize(i / 2, true);
                    // l % 2 and l / 2 lay the children on a 2×2 grid. For size 4 the offsets are
                    // ±0.5 in x and z, with child 3 at (+0.5, +0.5); for size 2 they are ±0.25.
                    // Each child is lifted 0.5 and given a random yaw.
                    child.m_7678_(this.m_20185_() + ((l % 2) - 0.5F) * i / 4.0F, this.m_20186_() + 0.5D, this.m_20189_() + ((l / 2) - 0.5F) * i / 4.0F, this.f_19796_.m_188501_() * 360.0F, 0.0F);
                    this.m_9236_().m_7967_(child);
                }
            }
        }
        // The parent removal runs after the children are added, whether or not a split took place.
        super.m_142687_(pReason);
    }

    /**
     * Every 10 to 29 ticks on the ground (a third of that with a target) it hops toward the target
     * or in a random direction.
     */
    class HopGoal extends Goal {
        /**
         * Claiming MOVE and JUMP keeps other goals that claim those flags from running alongside
         * this one.
         */
        HopGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
        }

        @Override
        public boolean m_8036_() {
            return !ChuchuEntity.this.m_20159_();
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            // jumpDelay counts down only on the ground, so time spent in the air does not shorten
            // the wait before the next hop.
            if (!ChuchuEntity.this.m_20096_() || --ChuchuEntity.this.jumpDelay > 0) {
                return;
            }
            LivingEntity target = ChuchuEntity.this.m_5448_();
            // The delay is 10 to 29 ticks. With a target, integer division by 3 gives 3 to 9, for
            // example 29 becomes 9.
            ChuchuEntity.this.jumpDelay = ChuchuEntity.this.f_19796_.m_188503_(20) + 10;
            float yaw = ChuchuEntity.this.f_19796_.m_188501_() * 360.0F;
            if (target != null) {
                ChuchuEntity.this.jumpDelay /= 3;
                // The angle is converted from radians to degrees and shifted by 90. For a target
                // due +z the angle is 90°, so the yaw is 0 and the velocity below points along +z.
                yaw = (float) (Mth.m_14136_(target.m_20189_() - ChuchuEntity.this.m_20189_(), target.m_20185_() - ChuchuEntity.this.m_20185_()) * (180F / Math.PI)) - 90.0F;
            }
            ChuchuEntity.this.m_146922_(yaw);
            // Half the speed attribute, so the base 0.5 becomes 0.25 horizontally, with a fixed
            // 0.42 upward.
            double speed = ChuchuEntity.this.m_21133_(Attributes.f_22279_) * 0.5D;
            float rad = yaw * ((float) Math.PI / 180F);
            // The velocity is set directly rather than through pathfinding, which is why the hop
            // happens only from the ground.
            ChuchuEntity.this.m_20334_(-Mth.m_14031_(rad) * speed, 0.42D, Mth.m_14089_(rad) * speed);
        }
    }
}
