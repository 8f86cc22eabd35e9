package com.lannovia.zeldamod.entity.projectile.grapples;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.item.items.grapples.ClawshotItem;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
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

/**
 * The Clawshot entity
 */
public class Clawshot extends AbstractArrow {
    /**
     * Fixed base damage, applied to the projectile each time it is added to the world.
     */
    private static final double BASE_DAMAGE = 5D;
    /**
     * A fresh stack of the registered clawshot item, saved in place of the fired stack when
     * Properties was never called.
     */
    private final ItemStack clawshot = new ItemStack(ZeldaItems.CLAWSHOT.get());
    boolean isPulling = false;
    private Entity hookedEntity;
    private double maxRange = 0;
    private double maxSpeed = 0;
    private Player owner;
    private boolean motionUp = false;
    private double prevDistance = 30D;
    /**
     * The exact stack the player fired from. Pulling only runs while that same instance is held in
     * either hand, so the checks below compare by reference, not by item type.
     */
    private ItemStack stack;

    public Clawshot(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Disallow pickup so hitting a block never drops a collectable item.
        f_36705_=AbstractArrow.Pickup.DISALLOWED;
    }

    public Clawshot(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
    }
    /**
     * Main constructor: the projectile starts at the user and pickup is disallowed.
     */
    public Clawshot(Level world, Player user) {
        super(ModEntityTypes.CLAWSHOT.get(), user, world);
        f_36705_=Pickup.DISALLOWED;
    }

    public boolean m_6072_() {
        return false;
    }

    /**
     * @see Entity
     */
    @Override
    public void m_8119_() {
        // Run the normal arrow flight and collision step first. The hit handlers below can set
        // isPulling before the pull logic in this same tick reads it.
        super.m_8119_();

        // Spread is 0, so the single particle spawns exactly at the projectile each tick; only its
        // velocity is random, within plus or minus 0.1 per axis.
        int particlesDensity = 1;
        float particlesSpeed = 0.1F;
        float particlesSpread = 0F;
        for (int i = 0; i < particlesDensity; ++i) {
            double particleX = m_20185_() + (this.f_19796_.m_188501_() * 2F - 1F) * particlesSpread;
            double particleY = m_20186_() + (this.f_19796_.m_188501_() * 2F - 1F) * particlesSpread;
            double particleZ = m_20189_() + (this.f_19796_.m_188501_() * 3F - 1F) * particlesSpread;

            double particleMotionX = (this.f_19796_.m_188501_() * 2F - 1F) * particlesSpeed;
            double particleMotionY = (this.f_19796_.m_188501_() * 2F - 1F) * particlesSpeed;
            double particleMotionZ = (this.f_19796_.m_188501_() * 2F - 1F) * particlesSpeed;

            m_9236_().m_7106_(ParticleTypes.f_123797_, particleX, particleY, particleZ, particleMotionX, particleMotionY, particleMotionZ);
        }


        // All pull logic needs a player owner. With any other owner the projectile only flies and
        // shows particles.
        if (this.m_19749_() instanceof Player) {
            this.owner = (Player) this.m_19749_();

            // Play the pull sound at the owner's block every fourth tick while pulling (ticks 4,
            // 8, 12 and so on).
            if (this.isPulling && this.f_19797_ % 4 == 0) {
                BlockPos currentPos = this.owner.m_20183_();
                m_9236_().m_6263_(null, currentPos.m_123341_(), currentPos.m_123342_(), currentPos.m_123343_(), SoundEvents.f_11744_, SoundSource.PLAYERS, 0.5f, 1f);
            }

            // Movement and removal decisions are made on the server only, which then marks motion
            // for sync.
            if (!m_9236_().f_46443_) {
                // If we are hooked to an entity we set ourselves in its position
                if (this.hookedEntity != null) {
                    if (!this.hookedEntity.m_6084_()) {
                        this.hookedEntity = null;
                        this.m_146870_();
                    } else {
                        this.m_20248_(this.hookedEntity.m_20185_(), this.hookedEntity.m_20227_(0.8D), this.hookedEntity.m_20189_());
                    }
                }

                ///////////////////////////////////////////
                /// Pulling needed checks
                //////////////////////////////////////////
                // Check if we are touching a block that can be clawshot
                if (this.m_9236_().m_8055_(this.m_20183_()).m_204336_(ModTags.Blocks.CLAWSHOT)) {
                    // Arriving inside a tagged block also starts pulling, even if the block hit
                    // handler did not fire. Motion is zeroed so the projectile stays anchored
                    // there.
                    this.isPulling = true;
                    this.m_20334_(0, 0, 0);
                }

                // Check if the owner is in a living condition and holding the item
                if (this.owner != null) {
                    // Retract when the owner is dead, at exactly tick 50, or when neither hand
                    // holds a ClawshotItem.
                    if (this.owner.m_21224_() || this.f_19797_ == 50 || !((this.owner.m_21205_().m_41720_() instanceof ClawshotItem) || (this.owner.m_21206_().m_41720_() instanceof ClawshotItem))) {
                        m_6074_();
                    }
                    // Check distance
                    if (this.owner.m_20270_(this) > maxRange) {
                        this.m_146870_();
                    }
                }

                //////////////////////////////////////////
                /// Pulling
                //////////////////////////////////////////
                if ((this.owner.m_21205_() == this.stack || this.owner.m_21206_() == this.stack) && this.isPulling) {

                    // If the arrow is hooked to an entity then the entity is pulled towards the owner,
                    // if the arrow is on a block we pull the owner
                    Entity target = this.owner;
                    Entity origin = this;

                    // Gravity is turned back on for the owner by default. It is only turned off
                    // again when an entity is the target.
                    this.owner.m_20242_(false);

                    if (this.hookedEntity != null) {
                        // Pull behavior when hooked to a target
                        target = this.hookedEntity;
                        origin = this.owner;

                        // Disable the owner's gravity, as the hookshot will be pulling the target instead
                        this.owner.m_20242_(true);
                    }
                    // brakeFactor is the per-tick pull speed; for example, maxSpeed 1.8 gives 0.2.
                    double brakeFactor = (maxSpeed / (9D));

                    // This is the vector from the target's vertical midpoint to the origin. The
                    // target moves toward the origin: the player toward the hook, or a hooked
                    // entity toward the player.
                    Vec3 toOrigin = origin.m_20182_().m_82546_(target.m_20182_().m_82520_(0, target.m_20206_() / 2F, 0));
                    // Normalize, then scale, so the speed is constant at brakeFactor no matter how
                    // far away the target is.
                    Vec3 motion = toOrigin.m_82541_().m_82542_(brakeFactor, brakeFactor, brakeFactor);


                    // Checks if y is 0 or near, in which case we set it to 0 completely
                    if (Math.abs(toOrigin.f_82480_) < 0.1D) {
                        motion = new Vec3(motion.f_82479_, 0D, motion.f_82481_);
                    }
                    // If the horizontal distance between the target and origin is less than about the target's half width (half width * sqrt(2) / 1.4), only the vertical motion is kept
                    else if (new Vector3d(toOrigin.f_82479_, 0D, toOrigin.f_82481_).length() < new Vector3d(target.m_20205_() / 2F, 0D, target.m_20205_() / 2F).length() / 1.4D) {
                        motion = new Vec3(0D, motion.f_82480_, 0D);
                    }

                    // Fall damage and movement
                    target.f_19789_ = 0F;
                    target.m_20256_(motion);
                    target.f_19864_ = true;

                    if (this.hookedEntity != null) {
                        // Retract once the distance starts growing again after getting within 1
                        // block, meaning the target passed the origin.
                        if (toOrigin.m_82553_() > prevDistance && prevDistance < 1D) {
                            m_6074_();
                        }
                        // A hooked-entity pull is removed after 50 ticks regardless of distance.
                        if (this.f_19797_ > 50) {
                            this.m_146870_();
                        }

                    }
                    if (this.hookedEntity == null) {
                        if (toOrigin.m_82553_() > prevDistance && prevDistance < 1D) {
                            m_6074_();
                        } else if (new Vector3d(toOrigin.f_82479_, 0D, toOrigin.f_82481_).length() < 0.3D) {
                            m_6074_();
                        }

                    }
                    // Store this tick's distance for the overshoot check on the next tick. It
                    // starts at 30 so the first tick can never trigger it.
                    prevDistance = toOrigin.m_82553_();

                    // Check if it entity is item, to pick items and recall
                    if (this.hookedEntity instanceof ItemEntity && this.owner.m_150109_().m_36054_(((ItemEntity) this.hookedEntity).m_32055_())) {
                        this.m_6074_();
                    }
                }
            }
        }
    }

    /**
     * @param pResult The BlockHitResult that happened
     * @see AbstractArrow
     */
    @Override
    protected void m_8060_(@NotNull BlockHitResult pResult) {
        super.m_8060_(pResult);
        BlockState blockHit = this.m_9236_().m_8055_(pResult.m_82425_());
        // Only blocks with the CLAWSHOT tag can be grappled. Any other block removes the
        // projectile at once.
        if (blockHit.m_204336_(ModTags.Blocks.CLAWSHOT)) {
            // Hooked onto a block that can be clawshot, so we start pulling
            this.isPulling = true;
            if (!this.m_9236_().f_46443_ && this.owner != null && this.hookedEntity == null) {
                this.owner.m_20242_(false);
            }
        } else {
            this.m_146870_();
        }
    }

    /**
     * @param pResult The EntityHitResult that happened
     * @see AbstractArrow
     */
    @Override
    protected void m_5790_(EntityHitResult pResult) {
        // A living entity hit is hooked and pulled to the owner: it takes the hit without ending
        // the hook (pierce 1), and the hook, kept on it each tick, no longer collides.
        if (pResult.m_82443_() instanceof LivingEntity) {
            this.m_36767_((byte) 1);
            this.f_19794_ = true;
            this.hookedEntity = pResult.m_82443_();
            this.isPulling = true;
        }
        super.m_5790_(pResult);
    }

    /**
     * Aims the projectile and stores the clawshot stack, max range and max speed
     */
    public void Properties(ItemStack stack, double maxRange, double maxSpeed, float pitch, float yaw, float pRoll, float pVelocity) {
        // Convert pitch and yaw in degrees to a unit direction. For example, yaw 0 and pitch 0
        // give (0, 0, 1), and pitch -90 gives pY = 1. Roll is added to pitch for the vertical part
        // only.
        float pX = (float) (-Math.sin(yaw * ((float) Math.PI / 180F)) * Math.cos(pitch * ((float) Math.PI / 180F)));
        float pY = (float) (-Math.sin((pitch + pRoll) * ((float) Math.PI / 180F)));
        float pZ = (float) (Math.cos(yaw * ((float) Math.PI / 180F)) * Math.cos(pitch * ((float) Math.PI / 180F)));
        // Launch with no inaccuracy at pVelocity.
        this.m_6686_(pX, pY, pZ, pVelocity, 0.0F);
        this.stack = stack;
        this.maxRange = maxRange;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public void m_6074_() {
        // Before removal, return the owner to normal: gravity on, standing pose, velocity zeroed.
        // This is server side only.
        if (!this.m_9236_().f_46443_ && this.owner != null) {
            this.isPulling = false;
            this.owner.m_20242_(false);
            this.owner.m_20124_(Pose.STANDING);
            this.owner.m_20334_(0, 0, 0);
        }
        if (owner != null) {
            owner.f_19864_ = true;
        }
        super.m_6074_();
    }

    /**
     * @return Entity doesn't have gravity
     * @see Entity
     */
    public boolean m_20068_() {
        // The projectile flies in a straight line with no drop.
        return true;
    }

    /**
     * @see AbstractArrow
     */
    @Override
    public void m_5602_(@javax.annotation.Nullable Entity pOwner) {
        super.m_5602_(pOwner);
    }

    @javax.annotation.Nullable
    public Player getPlayerOwner() {
        Entity entity = this.m_19749_();
        return entity instanceof Player ? (Player) entity : null;
    }

    /**
     * @return SoundEvent upon hit
     * @see AbstractArrow
     */
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12064_;
    }

    /**
     * @see Entity
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.m_36781_(BASE_DAMAGE);
    }

    /**
     * @see Entity
     */
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.maxRange = pCompound.m_128459_("maxRange");
        this.maxSpeed = pCompound.m_128459_("maxSpeed");
        this.isPulling = pCompound.m_128471_("isPulling");
        this.stack = ItemStack.m_41712_(pCompound.m_128469_("hookshotItem"));
        // The owner is restored by entity id only if that id currently resolves to a player in
        // this level.
        if (this.m_9236_().m_6815_(pCompound.m_128451_("owner")) instanceof Player) {
            this.owner = (Player) this.m_9236_().m_6815_(pCompound.m_128451_("owner"));
        }
    }

    /**
     * @see Entity
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);

        pCompound.m_128347_("maxRange", this.maxRange);
        pCompound.m_128347_("maxSpeed", this.maxSpeed);
        pCompound.m_128379_("isPulling", this.isPulling);
        pCompound.m_128365_("hookshotItem", (this.stack != null ? this.stack : this.clawshot).m_41739_(new CompoundTag()));
        if (this.owner != null) {
            pCompound.m_128405_("owner", this.owner.m_19879_());
        }
    }

    /**
     * @return An empty stack, nothing is picked up
     * @see AbstractArrow
     */
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    /**
     * @see AbstractArrow
     */
    protected float m_6882_() {
        return 1.0F;
    }

    /**
     * @see Entity
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
