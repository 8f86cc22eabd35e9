/*
 * A hostile mob with a synced variant id, an offhand item it looks for, picks up and may eat, and
 * a client-side idle animation timer. At spawn a random BokoblinVariants value is chosen, and that
 * id is saved and loaded under the "Variant" key. reassessWeaponGoal runs from the constructor and
 * again after loading, and each run leaves a single melee goal at priority 4. The item-search
 * goal, the pickup override and m_8107_ share the offhand slot and ticksSinceEaten. A pickup
 * resets the counter, and m_8107_ counts it up to decide when an edible offhand item is eaten.
 * Event 45 carries the eating effect to clients.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.bokoblin;

import com.lannovia.zeldamod.entity.mobs.variants.BokoblinVariants;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.Util;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class MoblinEntity extends Monster {
    public MoblinEntity(EntityType<? extends Monster> entity, Level world){
        super(entity, world);
        // Field initializers have already run at this point, so meleeGoal is set; on the client or
        // with no level the call changes nothing.
        this.reassessWeaponGoal();
        this.m_21553_(true);
    }

    /**
     * Starts from the Monster base builder and overrides seven attribute base values;
     * WhiteBokoblinEntity sets the same seven attributes with its own numbers.
     */
    public static AttributeSupplier.Builder createAttributes(){
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.32f)
                .m_22268_(Attributes.f_22281_, 2.0f)
                .m_22268_(Attributes.f_22282_, 1.2f)
                .m_22268_(Attributes.f_22283_, 1.0f)
                .m_22268_(Attributes.f_22284_, 0.8D);
    }

    /**
     * Server-tick counter since the last pickup or finished meal; m_7252_ lets a new edible item
     * replace the offhand only while it is above 0.
     */
    private int ticksSinceEaten;

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Ticks left until the idle animation restarts; see setupAnimationStates.
     */
    private int idleAnimationTimeout = 0;

    /**
     * Synced integer holding the variant id, given a default of 0 in m_8097_ and kept in the 0–255
     * range by setVariant.
     */
    public static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT
            = SynchedEntityData.m_135353_(MoblinEntity.class, EntityDataSerializers.f_135028_);

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete for the same flags, so bee avoidance at 1 beats
        // everything and item search at 11 runs only when nothing else needs to move the mob.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(11, new MoblinEntity.BokoblinEntitySearchForItemsGoal());
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Bee.class, 3.0f,
                1.5D, 1D));

        // Players, piglins, hoglins and pigs are chosen at priority 2, ahead of villagers and iron
        // golems at 3; only the villager goal passes false for the line-of-sight flag.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Piglin.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Hoglin.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Pig.class, true));
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12244_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12239_;
    }

    @Override
    public SoundEvent m_7866_(ItemStack pStack) {
        return SoundEvents.f_11912_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12242_;
    }

    @Override
    protected void m_8097_() {
        // The default must be defined here, or the get in getTypeVariant would have no entry to
        // read.
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        super.m_8097_();
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Runs after super so it sees the equipment just loaded; the variant is the id m_7380_
        // wrote under the same key.
        reassessWeaponGoal();
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, pCompound.m_128451_("Variant"));
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Variant", this.getTypeVariant());
    }

    public BokoblinVariants getVariant(){
        // Only the low 8 bits are used, so a stored 257 would read as id 1.
        return BokoblinVariants.byId(this.getTypeVariant() & 255);
    }

    private int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setVariant(BokoblinVariants variant){
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, variant.getId() & 255);
    }

    @javax.annotation.Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @javax.annotation.Nullable SpawnGroupData pSpawnData, @javax.annotation.Nullable CompoundTag pDataTag) {
        // The super result is passed through unchanged; the variant is drawn last from all
        // BokoblinVariants values with the level's random source.
        pSpawnData = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        RandomSource randomsource = pLevel.m_213780_();
        this.m_213945_(randomsource, pDifficulty);
        this.m_213946_(randomsource, pDifficulty);

        this.setVariant(Util.m_214670_(BokoblinVariants.values(), pLevel.m_213780_()));
        return pSpawnData;
    }

    public void reassessWeaponGoal(){
        // Goals are only managed on the server side; a null level can occur while the entity is
        // still being built.
        if(m_9236_() == null || m_9236_().f_46443_) return;

        // Removing first keeps repeated calls, such as after a load, from registering the melee
        // goal twice.
        this.f_21345_.m_25363_(meleeGoal);
        // Reads the stack in whichever hand getWeaponHoldingHand picks for a BowItem test, to
        // check it for one specific item.
        ItemStack itemStack = this.m_21120_(ProjectileUtil.getWeaponHoldingHand(this, (item) -> item instanceof BowItem));
        // The computed interval i is not used afterwards: with no ranged attack of its own, the
        // mob holding that item fights in melee too, or it could never attack.
        if(itemStack.m_150930_(Items.f_42411_)){
            int i = 20;
            if (this.m_9236_().m_46791_() != Difficulty.HARD) {
                i = 40;
            }
            this.f_21345_.m_25352_(4, meleeGoal);
        } else{
            this.f_21345_.m_25352_(4, meleeGoal);
        }
    }

    /**
     * m_8056_ calls m_21561_(true) and m_8041_ calls m_21561_(false), so that flag follows whether
     * this goal is running; m_8036_ also refuses while m_5803_() is true.
     */
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.0D, false) {
        public void m_8041_() {
            super.m_8041_();
            MoblinEntity.this.m_21561_(false);
        }

        public boolean m_8036_() {
            return !MoblinEntity.this.m_5803_() && super.m_8036_();
        }

        public void m_8056_() {
            super.m_8056_();
            MoblinEntity.this.m_21561_(true);
        }
    };

    /**
     * Shared filter for all three item scans: keeps item entities where m_32063_() is false and
     * m_6084_() is true.
     */
    static final Predicate<ItemEntity> ALLOWED_ITEMS = (entity) -> {
        return !entity.m_32063_() && entity.m_6084_();
    };

    /**
     * Claims only the MOVE flag, so look goals at other priorities can still run beside it.
     */
    class BokoblinEntitySearchForItemsGoal extends Goal {
        public BokoblinEntitySearchForItemsGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // An occupied offhand always stops the search, as does a set m_5448_() or m_21188_().
            if (!MoblinEntity.this.m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
                return false;
            } else if (MoblinEntity.this.m_5448_() == null && MoblinEntity.this.m_21188_() == null) {
                // A random roll must come up 0 before the more costly entity scan in the 8-block
                // box around the mob is made.
                if (MoblinEntity.this.m_217043_().m_188503_(m_186073_(10)) != 0) {
                    return false;
                } else {
                    List<ItemEntity> list = MoblinEntity.this.m_9236_().m_6443_(ItemEntity.class, MoblinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), MoblinEntity.ALLOWED_ITEMS);
                    return !list.isEmpty() && MoblinEntity.this.m_6844_(EquipmentSlot.OFFHAND).m_41619_();
                }
            } else {
                return false;
            }
        }

        public void m_8037_() {
            // Rescans every tick and steers at speed 1.0 toward the first listed item, which is
            // the first one returned, not necessarily the closest.
            List<ItemEntity> list = MoblinEntity.this.m_9236_().m_6443_(ItemEntity.class, MoblinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), MoblinEntity.ALLOWED_ITEMS);
            ItemStack itemstack = MoblinEntity.this.m_6844_(EquipmentSlot.OFFHAND);
            if (itemstack.m_41619_() && !list.isEmpty()) {
                MoblinEntity.this.m_21573_().m_5624_(list.get(0), 1.0D);
            }

        }

        public void m_8056_() {
            List<ItemEntity> list = MoblinEntity.this.m_9236_().m_6443_(ItemEntity.class, MoblinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), MoblinEntity.ALLOWED_ITEMS);
            if (!list.isEmpty()) {
                // The first path on start uses 1.2, faster than the 1.0 used on later ticks.
                MoblinEntity.this.m_21573_().m_5624_(list.get(0), 1.2000000476837158D);
            }

        }
    }

    @Override
    public boolean m_7066_(ItemStack pStack) {
        // Refuses any stack whose target slot is already filled, and accepts only stacks that go
        // in the offhand, then still defers to super.
        EquipmentSlot equipmentslot = m_147233_(pStack);
        if (!this.m_6844_(equipmentslot).m_41619_()) {
            return false;
        }
        return (equipmentslot == EquipmentSlot.OFFHAND) && super.m_7066_(pStack);
    }

    public boolean m_7252_(ItemStack pStack) {
        Item item = pStack.m_41720_();
        ItemStack itemstack = this.m_6844_(EquipmentSlot.OFFHAND);
        // && binds tighter than ||: with a full offhand just after a pickup, ticksSinceEaten is 0
        // and the result is false even for an edible item.
        return itemstack.m_41619_() || this.ticksSinceEaten > 0 && item.m_41472_();
    }

    private void spitOutItem(ItemStack pStack) {
        // Empty stacks and client calls do nothing; the item appears one block up, shifted by the
        // look vector's x and z, tagged with 40 and m_20148_().
        if (!pStack.m_41619_() && !this.m_9236_().f_46443_) {
            ItemEntity itementity = new ItemEntity(this.m_9236_(), this.m_20185_() + this.m_20154_().f_82479_, this.m_20186_() + 1.0D, this.m_20189_() + this.m_20154_().f_82481_, pStack);
            itementity.m_32010_(40);
            itementity.m_32052_(this.m_20148_());
            this.m_5496_(SoundEvents.f_11952_, 1.0F, 1.0F);
            this.m_9236_().m_7967_(itementity);
        }
    }

    private void dropItemStack(ItemStack pStack) {
        // Spawns at the mob's own position with no side check, unlike spitOutItem.
        ItemEntity itementity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), pStack);
        this.m_9236_().m_7967_(itementity);
    }

    /**
     * Example: picking up 5 items drops 4 at the feet, spits out the old offhand item, equips the
     * last 1, and resets ticksSinceEaten.
     */
    protected void m_7581_(ItemEntity pItemEntity) {
        ItemStack itemstack = pItemEntity.m_32055_();
        if (this.m_7252_(itemstack)) {
            int i = itemstack.m_41613_();
            if (i > 1) {
                this.dropItemStack(itemstack.m_41620_(i - 1));
            }

            // The old offhand stack is thrown out before it is replaced, so it becomes an item
            // entity rather than being overwritten.
            this.spitOutItem(this.m_6844_(EquipmentSlot.OFFHAND));
            this.m_21053_(pItemEntity);
            this.m_8061_(EquipmentSlot.OFFHAND, itemstack.m_41620_(1));
            this.m_21508_(EquipmentSlot.OFFHAND);
            // After both splits the stack is empty, so this call receives a count of 0.
            this.m_7938_(pItemEntity, itemstack.m_41613_());
            pItemEntity.m_146870_();
            this.ticksSinceEaten = 0;
        }

    }

    private boolean canEat(ItemStack pStack) {
        // Eating needs an item passing m_41472_(), no current target, and m_20096_() true.
        return pStack.m_41720_().m_41472_() && this.m_5448_() == null && this.m_20096_();
    }


    /**
     * Server-only and needs m_21515_(); the counter rises every call, even when nothing can be
     * eaten.
     */
    public void m_8107_() {
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.m_21515_()) {
            ++this.ticksSinceEaten;
            ItemStack itemstack = this.m_6844_(EquipmentSlot.OFFHAND);
            if (this.canEat(itemstack)) {
                // Right after a pickup the counter is 0, so an edible item is eaten on about the
                // 601st tick; from 561 to 600 each tick has a 10% chance of sound and event 45.
                if (this.ticksSinceEaten > 600) {
                    ItemStack leftover = itemstack.m_41671_(this.m_9236_(), this);
                    // Only a non-empty leftover is put back into the offhand.
                    if (!leftover.m_41619_()) {
                        this.m_8061_(EquipmentSlot.OFFHAND, leftover);
                    }

                    this.ticksSinceEaten = 0;
                } else if (this.ticksSinceEaten > 560 && this.f_19796_.m_188501_() < 0.1F) {
                    this.m_5496_(this.m_7866_(itemstack), 1.0F, 1.0F);
                    this.m_9236_().m_7605_(this, (byte)45);
                }
            }

        }
        // super runs on both sides, whatever happened above.
        super.m_8107_();
    }

    // Event 45 shows eating particles of the offhand item
    public void m_7822_(byte pId)
    {
        if (pId == 45) {
            ItemStack itemstack = this.m_6844_(EquipmentSlot.OFFHAND);
            if (!itemstack.m_41619_()) {
                // Spawns 8 particles half the look vector ahead at foot height, each with a small
                // random velocity turned by the entity's two rotation angles, converted from
                // degrees.
                for(int i = 0; i < 8; ++i) {
                    Vec3 vec3 = (new Vec3((this.f_19796_.m_188501_() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D)).m_82496_(-this.m_146909_() * ((float)Math.PI / 180F)).m_82524_(-this.m_146908_() * ((float)Math.PI / 180F));
                    this.m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, itemstack), this.m_20185_() + this.m_20154_().f_82479_ / 2.0D, this.m_20186_(), this.m_20189_() + this.m_20154_().f_82481_ / 2.0D, vec3.f_82479_, vec3.f_82480_ + 0.05D, vec3.f_82481_);
                }
            }
        } else {
            super.m_7822_(pId);
        }
    }

    public void m_8119_() {
        super.m_8119_();
        // Animation state exists only for rendering, so it is updated on the client only.
        if (this.m_9236_().f_46443_) {
            this.setupAnimationStates();
        }
    }

    private void setupAnimationStates() {

        // At 0 the timeout is reset to 200–239 and the animation restarts at the current tick
        // count; counting down one per tick gives a restart every 201–240 ticks.
        if(this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 200;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

}
