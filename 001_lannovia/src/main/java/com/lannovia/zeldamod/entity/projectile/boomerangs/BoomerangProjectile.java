/*
 * Flies a boomerang out from the thrower and back, carrying the stack it was thrown with, and
 * tracks its state in two synced values: STACK, the carried item, and RETURNING, the outgoing or
 * homing phase. While outgoing, checkImpact raycasts entities and then blocks; a hit on a living
 * entity or a block, or the count in liveTime passing 15, flips RETURNING through setReturning. On
 * the way back, m_8119_ mounts nearby item entities, experience orbs and bombs as passengers and
 * steers toward a point one block above the owner. Near the owner it puts the stack into the saved
 * slot, hands over the passengers and removes itself. The owner is kept as a UUID and resolved
 * lazily by getThrower, and m_7380_ and m_7378_ save and restore the flight state under shared
 * keys.
 */
package com.lannovia.zeldamod.entity.projectile.boomerangs;

import com.lannovia.zeldamod.entity.projectile.bombs.BombEntity;
import com.lannovia.zeldamod.item.ZeldaItems;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class BoomerangProjectile extends Projectile {
    private static final double BASE_DAMAGE = 2.0;

    /**
     * The item stack carried by the boomerang and handed back to the thrower.
     */
    private static final EntityDataAccessor<ItemStack> STACK =
            SynchedEntityData.m_135353_(
                    BoomerangProjectile.class,
                    EntityDataSerializers.f_135033_
            );
    /**
     * True once the boomerang is on its way back to the thrower.
     */
    private static final EntityDataAccessor<Boolean> RETURNING =
            SynchedEntityData.m_135353_(
                    BoomerangProjectile.class,
                    EntityDataSerializers.f_135035_
            );
    private final ItemStack boomerangItem = new ItemStack(ZeldaItems.BOOMERANG.get());
    boolean dealtDamage;
    public int boomerangreturn;
    /**
     * Ticks since the throw; the boomerang turns back after 15.
     */
    protected int liveTime;
    /**
     * The slot to return to
     */
    private int slot;
    /**
     * Hit count stored with the entity
     */
    private int blockHitCount;
    /**
     * Entities skipped by the entity raycast
     */
    private IntOpenHashSet entitiesHit;
    /**
     * Cache filled by getThrower from ownerId; it stays null until a server-side lookup succeeds.
     */
    protected LivingEntity owner;
    /**
     * Saved under the "owner" key; set to null once a lookup finds no living entity, so the lookup
     * is not repeated.
     */
    private UUID ownerId;
    /**
     * Key strings shared by m_7380_ and m_7378_, so a rename must change both sides at once.
     */
    private static final String TAG_RETURNING = "returning";
    private static final String TAG_LIVE_TIME = "liveTime";
    private static final String TAG_HIT_COUNT = "hitCount";
    private static final String TAG_RETURN_SLOT = "returnSlot";
    private static final String TAG_ITEM_STACK = "itemStack";

    /**
     * Places the boomerang at the thrower's position, raised by m_20192_, and stores only the
     * thrower's UUID rather than the entity itself.
     */
    public BoomerangProjectile(EntityType<? extends Projectile> type, Level worldIn, LivingEntity throwerIn) {
        super(type, worldIn);
        Vec3 pos = throwerIn.m_20182_();
        this.m_6034_(pos.f_82479_, pos.f_82480_ + throwerIn.m_20192_(), pos.f_82481_);
        this.ownerId = throwerIn.m_20148_();
    }

    /**
     * Leaves ownerId null until m_7378_ reads one; while no living player owner resolves, m_8119_
     * drops the stack and removes the boomerang on the server.
     */
    public BoomerangProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Thrown from a hand (its ordinal): the boomerang held there goes along and comes back to that
     * hand's slot, the selected hotbar slot or the off hand (40).
     */
    public BoomerangProjectile(EntityType<? extends Projectile> type, Level worldIn, Player throwerIn, int hand) {
        // The hand argument indexes InteractionHand.values(), so only 0 and 1 are valid; any other
        // value throws before setThrowData runs.
        this(type, worldIn, throwerIn);
        this.setThrowData(hand == 0 ? throwerIn.m_150109_().f_35977_ : 40, throwerIn.m_21120_(InteractionHand.values()[hand]));
    }

    /**
     * Builds the motion from the direction plus a random offset proportional to inaccuracy, scaled
     * by velocity; an inaccuracy of 0 gives no spread.
     */
    @Override
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 vec = (new Vec3(x, y, z)).m_82541_()
                .m_82520_(
                        this.f_19796_.m_188583_() * 0.007499999832361937 * inaccuracy,
                        this.f_19796_.m_188583_() * 0.007499999832361937 * inaccuracy,
                        this.f_19796_.m_188583_() * 0.007499999832361937 * inaccuracy
                )
                .m_82490_(velocity);
        this.m_20256_(vec);
        float horizontal = (float)vec.m_165924_();
        this.m_146922_((float)(Mth.m_14136_(vec.f_82479_, vec.f_82481_) * 57.2957763671875));
        this.m_146926_((float)(Mth.m_14136_(vec.f_82480_, horizontal) * 57.2957763671875));
        // Copying the new rotation into the previous-rotation fields keeps the first frame from
        // blending from a stale angle.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity entity = result.m_82443_();
        // Only living targets take the fixed 2.0 damage and turn the boomerang back; other
        // entities leave it outgoing, which is why checkImpact remembers every entity it has hit.
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_6469_(this.m_269291_().m_269264_(), 2.0F);
            this.setReturning();
        }
    }

    public void m_6001_(double x, double y, double z) {
        this.m_20334_(x, y, z);
        // Rotation is derived from the motion only while both previous rotations are still exactly
        // zero, so later calls change velocity without touching the facing.
        if (this.f_19860_ == 0.0F && this.f_19859_ == 0.0F) {
            float horizontal = (float)Math.sqrt(x * x + z * z);
            this.m_146922_((float)(Mth.m_14136_(x, z) * 57.2957763671875));
            this.m_146926_((float)(Mth.m_14136_(y, horizontal) * 57.2957763671875));
            this.f_19859_ = this.m_146908_();
            this.f_19860_ = this.m_146909_();
        }
    }

    /**
     * Registers the defaults of both synced values; getStack and isReturning read them, and
     * m_7378_ later overwrites them from saved data.
     */
    protected void m_8097_() {
        this.f_19804_.m_135372_(STACK, new ItemStack(ZeldaItems.BOOMERANG.get()));
        this.f_19804_.m_135372_(RETURNING, false);
    }

    /**
     * Raycasts entities first, then blocks, until nothing more is hit or the boomerang
     * starts returning.
     */
    protected void checkImpact() {
        // Runs only where f_46443_ is false; the ray goes from the current position to that
        // position plus one step of motion, computed once for the whole loop.
        if (!this.m_9236_().f_46443_) {
            Vec3 motion = this.m_20184_();
            Vec3 position = this.m_20182_();
            Vec3 rayEnd = position.m_82549_(motion);
            boolean doEntities = true;
            int tries = 10;

            // The loop stops when the boomerang is no longer alive, when a hit sets RETURNING, or
            // when the block ray misses.
            while (this.m_6084_() && !this.isReturning()) {
                if (doEntities) {
                    EntityHitResult result = this.raycastEntities(position, rayEnd);
                    if (result != null) {
                        this.m_6532_(result);
                        // Skipped from now on, so a hit that does not turn the boomerang back
                        // (a boat, another boomerang) does not hold the loop.
                        if (this.entitiesHit == null) {
                            this.entitiesHit = new IntOpenHashSet();
                        }
                        // The set is only added to, never cleared or saved, so each entity can be
                        // hit by the raycast at most once during this boomerang's life.
                        this.entitiesHit.add(result.m_82443_().m_19879_());
                    } else {
                        // Once no entity remains on the ray, the loop switches for good to the
                        // block pass.
                        doEntities = false;
                    }
                } else {
                    HitResult result = this.m_9236_()
                            .m_45547_(
                                    new ClipContext(
                                            position, rayEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this
                                    )
                            );
                    // On a block hit m_6532_ calls clank, which sets RETURNING and ends the loop
                    // on its next check.
                    if (result.m_6662_() == HitResult.Type.MISS) {
                        return;
                    }

                    this.m_6532_(result);
                }
            }
        }
    }

    @Nullable
    protected EntityHitResult raycastEntities(Vec3 from, Vec3 to) {
        // The search box is the bounding box stretched by the motion and grown by 1.0; other
        // boomerangs qualify even when m_6087_ is false, while the thrower and any entity already
        // in entitiesHit are excluded.
        return ProjectileUtil.m_37304_(
                this.m_9236_(),
                this,
                from,
                to,
                this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0),
                entity -> !entity.m_5833_()
                        && entity.m_6084_()
                        && (entity.m_6087_() || entity instanceof BoomerangProjectile)
                        && entity != this.getThrower()
                        && (this.entitiesHit == null || !this.entitiesHit.contains(entity.m_19879_()))
        );
    }

    @Override
    protected void m_6532_(@Nonnull HitResult result) {
        super.m_6532_(result);
        // After the base handling, a block-type result always sends the boomerang back through
        // clank, whatever block was hit.
        if (result.m_6662_() == HitResult.Type.BLOCK && result instanceof BlockHitResult blockHitResult) {
            BlockPos hit = blockHitResult.m_82425_();
            this.m_9236_().m_8055_(hit);
            this.clank();
        }
    }

    /**
     * Sends the boomerang back after it hits a block
     */
    public void clank() {
        this.setReturning();
    }

    /**
     * Writing the synced value keeps the flag shared through SynchedEntityData, and nothing in
     * this class ever sets it back to false.
     */
    protected void setReturning() {
        this.f_19804_.m_135381_(RETURNING, true);
    }

    @Nullable
    public LivingEntity getThrower() {
        // Resolution happens only on a ServerLevel; elsewhere this returns whatever owner already
        // holds, which may be null.
        if (this.owner == null && this.ownerId != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerId);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            } else {
                this.ownerId = null;
            }
        }

        return this.owner;
    }

    public ItemStack getStack() {
        return this.f_19804_.m_135370_(STACK);
    }

    public void setStack(ItemStack stack) {
        this.f_19804_.m_135381_(STACK, stack);
    }

    /**
     * Extends the passenger rule to item entities, experience orbs and bombs, the three kinds that
     * the returning boomerang mounts in m_8119_.
     */
    @Override
    protected boolean m_7310_(@Nonnull Entity passenger) {
        return super.m_7310_(passenger)
                || passenger instanceof ItemEntity
                || (passenger instanceof ExperienceOrb)
                || passenger instanceof BombEntity;
    }

    /**
     * Passengers ride at the boomerang's own height
     */
    public double m_6048_() {
        return 0.0;
    }

    public boolean isReturning() {
        return this.f_19804_.m_135370_(RETURNING);
    }

    /**
     * The slot is used as-is when the boomerang is delivered; 40 is the off-hand value chosen by
     * the hand constructor.
     */
    public void setThrowData(int slot, ItemStack stack) {
        this.slot = slot;
        this.setStack(stack.m_41777_());
    }

    /**
     * Put an item entity into the player's inventory
     */
    private void giveItemToPlayer(Player player, ItemEntity itemEntity) {
        // The value 0 is set right before m_6123_(player) is tried; if the entity is still alive
        // afterward, its stack goes through m_36176_ and the entity is removed.
        itemEntity.m_32010_(0);
        itemEntity.m_6123_(player);
        if (itemEntity.m_6084_()) {
            ItemStack drop = itemEntity.m_32055_();
            player.m_36176_(drop, false);
            itemEntity.m_146870_();
        }
    }

    public boolean hasDrag() {
        return true;
    }

    /**
     * The range is m_82309_ times 4, falling back to 4.0 if that is NaN, then times 64, and
     * compared as a square: a value of 0.25 gives 1 × 64 = 64, so distances under 4096 pass.
     */
    @OnlyIn(Dist.CLIENT)
    public boolean m_6783_(double distance) {
        double range = this.m_20191_().m_82309_() * 4.0;
        if (Double.isNaN(range)) {
            range = 4.0;
        }

        range *= 64.0;
        return distance < range * range;
    }

    @Override
    public void m_8119_() {
        // The position is stored into the f_19790_ fields before super.m_8119_ so that they hold
        // this call's starting point.
        Vec3 pos = this.m_20182_();
        this.f_19790_ = pos.f_82479_;
        this.f_19791_ = pos.f_82480_;
        this.f_19792_ = pos.f_82481_;
        super.m_8119_();
        // Impact checks happen only on the way out; a returning boomerang passes through anything
        // on its path home.
        if (!this.isReturning()) {
            this.checkImpact();
        }

        // The position moves by one full step of motion, read after the impact checks so that any
        // change made by a hit is included.
        Vec3 ourMotion = this.m_20184_();
        this.m_6034_(
                pos.f_82479_ + ourMotion.f_82479_,
                pos.f_82480_ + ourMotion.f_82480_,
                pos.f_82481_ + ourMotion.f_82481_
        );
        float horizontal = (float)ourMotion.m_165924_();
        this.m_146922_((float)(Mth.m_14136_(ourMotion.f_82479_, ourMotion.f_82481_) * 57.2957763671875));
        this.m_146926_((float)(Mth.m_14136_(ourMotion.f_82480_, horizontal) * 57.2957763671875));

        // Each loop shifts the previous angle by 360 until the difference lies in [-180, 180): a
        // previous yaw of 170 with a new yaw of -170 gives -340, so the previous becomes -190 and
        // the difference becomes 20.
        while (this.m_146909_() - this.f_19860_ < -180.0F) {
            this.f_19860_ -= 360.0F;
        }

        while (this.m_146909_() - this.f_19860_ >= 180.0F) {
            this.f_19860_ += 360.0F;
        }

        while (this.m_146908_() - this.f_19859_ < -180.0F) {
            this.f_19859_ -= 360.0F;
        }

        while (this.m_146908_() - this.f_19859_ >= 180.0F) {
            this.f_19859_ += 360.0F;
        }

        // Blends the previous and new angles with weight 0.2, which only makes sense after the
        // wrapping above.
        this.m_146926_(Mth.m_14179_(0.2F, this.f_19860_, this.m_146909_()));
        this.m_146922_(Mth.m_14179_(0.2F, this.f_19859_, this.m_146908_()));
        float drag;
        // Motion is scaled by 0.8 per call while m_20069_ holds and by 0.99 otherwise; in air for
        // 15 calls, for example, 0.99^15 leaves about 0.86 of the starting speed.
        if (this.m_20069_()) {
            this.m_9236_()
                    .m_7106_(
                            ParticleTypes.f_123795_,
                            pos.f_82479_ - ourMotion.f_82479_ * 0.25,
                            pos.f_82480_ - ourMotion.f_82480_ * 0.25,
                            pos.f_82481_ - ourMotion.f_82481_ * 0.25,
                            ourMotion.f_82479_,
                            ourMotion.f_82480_,
                            ourMotion.f_82481_
                    );
            this.hasDrag();
            drag = 0.8F;
        } else {
            drag = 0.99F;
        }

        if (this.hasDrag()) {
            this.m_20256_(ourMotion.m_82490_(drag));
        }

        pos = this.m_20182_();
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        // Ownership is checked on every call: the owner must resolve, be alive and be a Player, or
        // the stack is dropped.
        if (this.m_6084_()) {
            ItemStack stack = this.getStack();
            boolean returning = this.isReturning();
            this.liveTime++;
            LivingEntity owner = this.getThrower();
            if (owner != null && owner.m_6084_() && owner instanceof Player) {
                if (!returning) {
                    // liveTime is incremented before this test, so the boomerang turns back on its
                    // 16th call.
                    if (this.liveTime > 15) {
                        this.setReturning();
                    }
                } else {
                    this.f_19794_ = true;
                    // The three searches use the bounding box grown by 2.0, and they run on every
                    // returning call, so anything the boomerang passes near is collected.
                    List<ItemEntity> items = this.m_9236_()
                            .m_45976_(ItemEntity.class, this.m_20191_().m_82400_(2.0));
                    List<ExperienceOrb> xp = this.m_9236_()
                            .m_45976_(ExperienceOrb.class, this.m_20191_().m_82400_(2.0));
                    List<BombEntity> bomb = this.m_9236_()
                            .m_45976_(BombEntity.class, this.m_20191_().m_82400_(2.0));
                    Vec3 ourPos = this.m_20182_();

                    // Only entities that are not already riding something are mounted, so an item
                    // on another vehicle is left alone.
                    for (ItemEntity item : items) {
                        if (!item.m_20159_()) {
                            item.m_20329_(this);
                            item.m_32010_(5);
                        }
                    }

                    for (ExperienceOrb xpOrb : xp) {
                        if (!xpOrb.m_20159_()) {
                            xpOrb.m_20329_(this);
                        }
                    }

                    for (BombEntity bombProjectile : bomb) {
                        if (!bombProjectile.m_20159_()) {
                            bombProjectile.m_20329_(this);
                        }
                    }

                    // The target point is one block above the owner's position; motion holds the
                    // offset from the boomerang to that point.
                    Vec3 ownerPos = owner.m_20182_().m_82520_(0.0, 1.0, 0.0);
                    Vec3 motion = ownerPos.m_82546_(ourPos);
                    double deliveryDistSqr = 3.5;
                    // Delivery happens once the value from m_82556_ of that offset drops below
                    // 3.5; until then the boomerang keeps steering.
                    if (motion.m_82556_() < deliveryDistSqr) {
                        Player player = (Player)owner;
                        Inventory inventory = player.m_150109_();
                        ItemStack stackInSlot = inventory.m_8020_(this.slot);
                        if (!this.m_9236_().f_46443_) {
                            if (!stack.m_41619_()) {
                                // The stack goes straight into the saved slot only if the player
                                // is alive and that slot is empty; otherwise m_36054_ is tried,
                                // and if it fails or the player is dead, m_36176_ receives it.
                                if (player.m_6084_() && stackInSlot.m_41619_()) {
                                    inventory.m_6836_(this.slot, stack);
                                } else if (!player.m_6084_() || !inventory.m_36054_(stack)) {
                                    player.m_36176_(stack, false);
                                }
                            }

                            // Nearby items and orbs are handed over, then the passengers; a riding
                            // item whose stack m_36054_ cannot place is moved to the boomerang's
                            // position instead.
                            if (player.m_6084_()) {
                                for (ItemEntity item : items) {
                                    if (item.m_6084_()) {
                                        this.giveItemToPlayer(player, item);
                                    }
                                }

                                for (ExperienceOrb xpOrb : xp) {
                                    if (xpOrb.m_6084_()) {
                                        xpOrb.m_6123_(player);
                                    }
                                }

                                for (Entity riding : this.m_20197_()) {
                                    if (riding.m_6084_()) {
                                        if (riding instanceof ItemEntity) {
                                            this.giveItemToPlayer(player, (ItemEntity)riding);
                                        } else if (riding instanceof ExperienceOrb) {
                                            riding.m_6123_(player);
                                        }

                                        if (riding instanceof ItemEntity && !inventory.m_36054_(((ItemEntity)riding).m_32055_())) {
                                            riding.m_142098_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                                        }
                                    }
                                }
                            }

                            // The boomerang is removed whenever delivery range is reached on the
                            // server side, whether or not the stack was empty.
                            this.m_146870_();
                        }
                    } else {
                        // Each call replaces the motion with the direction to the owner at a fixed
                        // magnitude of about 1.025, which overrides the drag applied earlier in
                        // the same call.
                        this.m_20256_(motion.m_82541_().m_82490_(1.024999988079071));
                    }
                }
            } else {
                if (!this.m_9236_().f_46443_) {
                    // Raises the boomerang one block at a time while m_5830_ holds, before the
                    // carried stack is passed to m_5552_ and the boomerang is removed.
                    for (;this.m_5830_(); this.m_6034_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_())) {
                    }

                    this.m_5552_(stack, 0.0F);
                    this.m_146870_();
                }
            }
        }
    }

    /**
     * Any block hit turns the boomerang back; the lever test looks at the block at the boomerang's
     * own position, not at the hit position in the ray.
     */
    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        this.setReturning();

        // Toggle a lever at the boomerang's position
        BlockState state = this.m_9236_().m_8055_(this.m_20183_());
        if (state.m_60713_(Blocks.f_50164_)) {
            this.m_9236_()
                    .m_46597_(
                            this.m_20183_(),
                            state.m_61122_(LeverBlock.f_54622_)
                    );  // Toggle the lever state
        }
    }

    @Override
    public void m_6123_(@NotNull Player player) {
        // Pickup is passed to the base only when m_150171_ accepts the player or m_19749_ returns
        // null.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    /**
     * Keys must match those written in m_7380_. A missing itemStack falls back to a plain
     * boomerang. The owner is read from the int array (NBT type 11) that m_7380_ writes.
     */
    public void m_7378_(@Nonnull CompoundTag compound) {
        // The base class's m_7378_ is not called, so only these keys are restored; missing int
        // keys read as 0.
        this.f_19804_.m_135381_(RETURNING, compound.m_128471_(TAG_RETURNING));
        this.liveTime = compound.m_128451_(TAG_LIVE_TIME);
        this.blockHitCount = compound.m_128451_(TAG_HIT_COUNT);
        this.slot = compound.m_128451_(TAG_RETURN_SLOT);
        if (compound.m_128441_(TAG_ITEM_STACK)) {
            this.setStack(ItemStack.m_41712_(compound.m_128469_(TAG_ITEM_STACK)));
        } else {
            this.setStack(new ItemStack(ZeldaItems.BOOMERANG.get()));
        }

        if (compound.m_128425_("owner", 11)) {
            Tag ownerTag = compound.m_128423_("owner");
            if (ownerTag != null) {
                this.ownerId = NbtUtils.m_129233_(ownerTag);
            }
        }
    }

    /**
     * Writes the same keys that m_7378_ reads, plus "owner" only when ownerId is set, so a
     * boomerang saved without an owner reloads without one.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_(TAG_RETURNING, this.isReturning());
        compound.m_128405_(TAG_LIVE_TIME, this.liveTime);
        compound.m_128405_(TAG_HIT_COUNT, this.blockHitCount);
        compound.m_128405_(TAG_RETURN_SLOT, this.slot);
        compound.m_128365_(TAG_ITEM_STACK, this.getStack().serializeNBT());
        if (this.ownerId != null) {
            compound.m_128365_("owner", NbtUtils.m_129226_(this.ownerId));
        }
    }

    /**
     * Always returns false, whatever the boomerang's state.
     */
    public boolean m_6072_() {
        return false;
    }

    /**
     * Alive item entities can also be hit, in addition to whatever the base method accepts.
     */
    @Override
    protected boolean m_5603_(Entity entity) {
        return super.m_5603_(entity) || entity.m_6084_() && entity instanceof ItemEntity;
    }

    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return SoundEvents.f_12634_;
    }

    /**
     * Uses the Forge spawning packet so that the client builds this custom entity type.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
