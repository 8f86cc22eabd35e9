/*
 * A grappling hook projectile. Once it reaches a block tagged ModTags.Blocks.CLAWSHOT it stops,
 * and on the server it pulls its Player owner toward itself each tick; when a hooked entity is
 * set, it pulls that entity toward the owner instead. Properties sets the aim, the stack the hook
 * belongs to, the range and the speed, and must run first, since maxRange and maxSpeed start at
 * zero. m_8119_ caches the owner, ends the hook on range, timeout or a missing clawshot in hand,
 * applies the pull and ends it on arrival. m_6074_ and killKeepingMomentum both reset the owner,
 * but only m_6074_ calls m_20334_(0, 0, 0) on it.
 */
package com.lannovia.zeldamod.entity.custom.projectile;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.item.items.grapples.ClawshotItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3d;

public class Clawshot extends AbstractArrow {
    private static final double BASE_DAMAGE = 5.0D;
    private final ItemStack clawshot = new ItemStack(ZeldaItems.CLAWSHOT.get());
    private static final EntityDataAccessor<Integer> HOOKED_ENTITY_ID = SynchedEntityData.m_135353_(Clawshot.class, EntityDataSerializers.f_135028_);
    boolean isPulling = false;
    private Entity hookedEntity;
    /**
     * Zero until Properties runs, so with no range set any owner distance above 0 ends the hook at
     * the first server check in m_8119_.
     */
    private double maxRange = 0.0D;
    /**
     * Divided by 9 to get the per-tick pull speed, so while it is still zero the pull motion has
     * zero length.
     */
    private double maxSpeed = 0.0D;
    private Player owner;
    private boolean motionUp = false;
    /**
     * Starts at 30 so the overshoot test, which needs the previous distance under 1.0, cannot fire
     * on the first pulling tick.
     */
    private double prevDistance = 30;
    /**
     * Compared by reference with the owner's held stacks, so pulling only runs while the owner
     * holds this exact ItemStack instance, not an equal copy.
     */
    private ItemStack stack;

    public Clawshot(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // This constructor and the Player constructor disallow pickup; the shooter constructor
        // keeps whatever the superclass sets.
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public Clawshot(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
    }

    public Clawshot(Level world, Player user) {
        super(ModEntityTypes.CLAWSHOT.get(), user, world);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public boolean m_6072_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // One particle per tick with zero spread, so it always sits exactly on the hook.
        int particlesDensity = 1;
        float particlesSpeed = 0.1F;
        float particlesSpread = 0.0F;
        for (int i = 0; i < particlesDensity; i++) {
            double particleX = m_20185_() + (f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleY = m_20186_() + (f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;
            double particleZ = m_20189_() + (f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpread;

            double particleMotionX = (f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionY = (f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;
            double particleMotionZ = (f_19796_.m_188501_() * 2.0F - 1.0F) * particlesSpeed;

            m_9236_().m_7106_(ParticleTypes.f_123797_, particleX, particleY, particleZ, particleMotionX, particleMotionY, particleMotionZ);
        }
        // Tests the block at the hook's own position on every tick, not only on a hit, so entering
        // a tagged block also freezes the hook and starts the pull.
        if (m_9236_().m_8055_(this.m_20183_()).m_204336_(ModTags.Blocks.CLAWSHOT)) {
            isPulling = true;
            m_20334_(0, 0, 0);
        }

        // The owner is refreshed from m_19749_ every tick; when that is not a Player, all the
        // logic below is skipped.
        if (this.m_19749_() instanceof Player) {
            owner = (Player) this.m_19749_();
        // While pulling, the sound plays at the owner's block position every fourth tick (4, 8, 12
        // and so on); this runs on both sides, unlike the logic below.
        if(isPulling & this.f_19797_%4 == 0)
        {
            BlockPos currentPos = this.owner.m_20183_();
            m_9236_().m_6263_(null,currentPos.m_123341_(),currentPos.m_123342_(),currentPos.m_123343_(), SoundEvents.f_11744_, SoundSource.PLAYERS, 0.5F, 1.0F);
        }

            if (!m_9236_().f_46443_) {
                // A dead hooked entity ends the hook; a live one drags the hook along with it,
                // placed at the height m_20227_(0.8) gives.
                if (hookedEntity != null) {
                    if (!hookedEntity.m_6084_()) {
                        hookedEntity = null;
                        this.m_146870_();
                    } else {
                        this.m_20248_(hookedEntity.m_20185_(), hookedEntity.m_20227_(0.8D), hookedEntity.m_20189_());
                    }
                }
                if (owner != null) {
                    // Any one of these ends the hook without touching the owner's motion: m_21224_
                    // on the owner, f_19797_ exactly 35, the owner farther than maxRange, or no
                    // ClawshotItem in either hand. With maxRange 20 and the owner 20.5 away, the
                    // hook ends.
                    if (owner.m_21224_() || this.f_19797_ == 35 || owner.m_20270_(this) > this.maxRange || !(owner.m_21205_().m_41720_() instanceof ClawshotItem) && !(owner.m_21206_().m_41720_() instanceof ClawshotItem)) {
                        killKeepingMomentum();
                    }
                }

                if ((owner.m_21205_() == stack || owner.m_21206_() == stack) && isPulling) {
                    // By default the owner moves toward the hook. With a hooked entity the roles
                    // swap: that entity moves toward the owner, who is put in the swimming pose.
                    Entity target = owner;
                    Entity origin = this;

                    owner.m_20242_(false);
                    if (hookedEntity != null) {
                        target = this.hookedEntity;
                        origin = owner;
                        owner.m_20242_(true);
                        owner.m_20124_(Pose.SWIMMING);
                        owner.m_20282_(true);
                    }

                    // The direction is normalized before scaling, so for example maxSpeed 4.5
                    // gives a pull of 0.5 per tick whatever the distance.
                    double pullSpeed = this.maxSpeed/9.0D;

                    // pull the user to the hook and destroy the hook
                    Vec3 distance = origin.m_20182_().m_82546_(target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0));
                    // get the unit vector
                    Vec3 motion;
                    motion = distance.m_82541_().m_82542_(pullSpeed, pullSpeed, pullSpeed);
                    // A nearly level pull drops the vertical part. Otherwise, when the horizontal
                    // gap is under the target's half-width diagonal divided by 1.4, only the
                    // vertical part is kept: for width 0.6 that limit is about 0.424 / 1.4 ≈ 0.30,
                    // so a target within 0.3 horizontally moves straight up or down.
                    if (Math.abs(distance.f_82480_) < 0.1D) {
                        motion = new Vec3(motion.f_82479_, 0.0D, motion.f_82481_);
                    } else if ((new Vector3d(distance.f_82479_, 0.0D, distance.f_82481_)).length() < (new Vector3d(target.m_20205_() / 2, 0, target.m_20205_() / 2)).length() / 1.4D) {
                        motion = new Vec3(0, motion.f_82480_, 0);
                        motionUp = true;
                    }

                    target.f_19789_ = 0.0F;
                    target.m_20256_(motion);
                    target.f_19864_ = true;

                    // destroy the hook when the player is close enough, or the hooked entity is close enough

                    if (hookedEntity != null) {
                        // Ends once the target has passed its closest point: with a previous
                        // distance of 0.8 and a current one of 0.9, the hook is removed. A hooked
                        // pull also ends after tick 50.
                        if (distance.m_82553_() > prevDistance && prevDistance < 1.0D) {
                            this.m_6074_();
                        }

                        if (this.f_19797_ > 50) {
                            this.m_6074_();

                        }
                    }

                    if (hookedEntity == null) {
                        // The owner pull uses the same overshoot test, plus an arrival test: a
                        // horizontal gap under 0.2 ends it even while the owner is still above or
                        // below the hook.
                        if (distance.m_82553_() > prevDistance && prevDistance < 1.0D) {
                            this.m_6074_();
                        }
                        else if((new Vector3d(distance.f_82479_, 0.0D, distance.f_82481_)).length() < 0.2D)
                        {
                            this.m_6074_();
                        }
                    }


                    // Must come after the end tests so that they compare against the previous
                    // tick's distance.
                    prevDistance = distance.m_82553_();
                }
            }
        }
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // A tagged block starts the pull; any other block removes the hook at once through
        // m_146870_, skipping the owner reset that m_6074_ does.
        BlockState blockHit = m_9236_().m_8055_(blockHitResult.m_82425_());
        if (blockHit.m_204336_(ModTags.Blocks.CLAWSHOT)) {
            isPulling = true;
            // owner here is only what m_8119_ last cached, so a hit that comes before that cache
            // is set skips this step.
            if (!m_9236_().f_46443_ && owner != null && hookedEntity == null) {
                owner.m_20242_(false);
            }
        } else {
            m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
    }

    /**
     * Aims from pitch and yaw in degrees; 0.017453292 is π/180. Roll is added to pitch only for
     * the y component. velocity is the launch speed, passed with zero inaccuracy.
     */
    public void Properties(ItemStack stack, double maxRange, double maxVelocity, float pitch, float yaw, float roll, float velocity) {
        // Example: pitch 0 and yaw 0 give (0, 0, 1); pitch −90 gives y = 1, straight up, with x
        // and z near 0.
        float degreesToRadians = 0.017453292F;
        float x = (float) (-Math.sin(yaw * degreesToRadians) * Math.cos(pitch * degreesToRadians));
        float y = (float) (-Math.sin((pitch + roll) * degreesToRadians));
        float z = (float) (Math.cos(yaw * degreesToRadians) * Math.cos(pitch * degreesToRadians));
        this.m_6686_(x, y, z, velocity, 0);
        // These three values drive m_8119_: stack gates the pull, maxRange ends the hook and
        // maxSpeed sets the pull speed.
        this.stack = stack;
        this.maxRange = maxRange;
        this.maxSpeed = maxVelocity;
    }

    @Override
    public void m_6074_() {
        // On the server it stops the pull and puts the owner back in the standing pose before
        // removal, so a finished pull leaves the owner in a normal state.
        if (!this.m_9236_().f_46443_ && this.owner != null) {
            this.isPulling = false;
            this.owner.m_20242_(false);
            this.owner.m_20124_(Pose.STANDING);
            this.owner.m_20334_(0, 0, 0);
            this.owner.m_20334_(0,0,0);
        }
        if (this.owner != null) {
            this.owner.f_19864_ = true;
        }
        super.m_6074_();
    }

    /**
     * Used for the range, timeout and hand checks. It leaves the owner's motion as the last pull
     * set it, so the owner keeps moving after the hook is gone.
     */
    public void killKeepingMomentum() {
        if (!this.m_9236_().f_46443_ && this.owner != null) {
            this.isPulling = false;
            this.owner.m_20242_(false);
            this.owner.m_20124_(Pose.STANDING);
        }
        this.owner.f_19864_ = true;
        super.m_6074_();
    }

    public boolean m_20068_() {
        return true;
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12064_;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Runs on every add to a world and overwrites any damage value given before that point,
        // including one read by m_7378_ if that ran earlier.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.maxRange = tag.m_128459_("maxRange");
        this.maxSpeed = tag.m_128459_("maxSpeed");
        this.isPulling = tag.m_128471_("isPulling");
        this.stack = ItemStack.m_41712_(tag.m_128469_("hookshotItem"));
        // The owner is stored as its m_19879_ integer and looked up again in the level, and is
        // kept only when the result is a Player; a missing key reads as 0 through m_128451_.
        if (this.m_9236_().m_6815_(tag.m_128451_("owner")) instanceof Player) {
            owner = (Player) m_9236_().m_6815_(tag.m_128451_("owner"));
        }
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128347_("maxRange", this.maxRange);
        pCompound.m_128347_("maxSpeed", this.maxSpeed);
        pCompound.m_128379_("isPulling", this.isPulling);
        // With no stack set, a fresh clawshot item stack is saved instead, so the key is always
        // written.
        pCompound.m_128365_("hookshotItem", (this.stack != null ? this.stack : this.clawshot).m_41739_(new CompoundTag()));
        if (owner != null) {
            pCompound.m_128405_("owner", owner.m_19879_());
        }
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected float m_6882_() {
        return 0.9F;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
