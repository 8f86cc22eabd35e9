/*
 * Runs a flying boss that opens each m_6518_ spawn with a charge-up: makeInvulnerable sets a
 * synced countdown of 220 ticks, and m_8024_ counts it down, filling the boss bar, healing and
 * finally exploding. While the countdown is positive, a priority-0 goal holds movement and look,
 * and m_6469_ refuses most damage. reassessWeaponGoal swaps a bow goal and a melee goal whenever
 * equipment or saved data changes. Once the charge-up ends, m_6469_ passes only arrows until
 * m_7090_ turns true at half of m_21233_.
 */
package com.lannovia.zeldamod.entity.mobs.bosses;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class PhantomGanonEntity extends Monster implements RangedAttackMob, PowerableMob {
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Target filter for the priority-2 NearestAttackableTargetGoal: keeps entities whose m_6336_
     * is not MobType.f_21641_ and whose m_5789_ is true.
     */
    private static final Predicate<LivingEntity> LIVING_ENTITY_SELECTOR = (entity) -> {
        return entity.m_6336_() != MobType.f_21641_ && entity.m_5789_();
    };

    /**
     * Synced counter of remaining charge-up ticks; it defaults to 0 in m_8097_ and is saved and
     * loaded under "Invul", so a reloaded boss resumes its countdown.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_INV;
    private static final int INVULNERABLE_TICKS = 220;

    private int idleAnimationTimeout = 0;

    /**
     * Progress is written on every m_8024_ call, and players are handed to the bar in m_6457_ and
     * m_6452_.
     */
    private final ServerBossEvent bossEvent;
    /**
     * Built once so reassessWeaponGoal removes and re-adds the same two instances.
     */
    private final RangedBowAttackGoal<PhantomGanonEntity> bowGoal;
    private final MeleeAttackGoal meleeGoal;

    public PhantomGanonEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.bossEvent = (ServerBossEvent)(new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS)).m_7003_(true);
        this.bowGoal = new RangedBowAttackGoal(this, 0.8, 28, 15.0F);
        // Will not start while m_5803_ is true, and sets m_21561_ on start and clears it on stop,
        // so that flag spans exactly the goal's active time.
        this.meleeGoal = new MeleeAttackGoal(this, 1.0, false) {
            public void m_8041_() {
                super.m_8041_();
                PhantomGanonEntity.this.m_21561_(false);
            }

            public boolean m_8036_() {
                return !PhantomGanonEntity.this.m_5803_() && super.m_8036_();
            }

            public void m_8056_() {
                super.m_8056_();
                PhantomGanonEntity.this.m_21561_(true);
            }
        };
        this.reassessWeaponGoal();
        this.m_21153_(this.m_21233_());
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        this.f_21364_ = 50;
    }

    protected PathNavigation m_6037_(Level pLevel) {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, pLevel);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        return flyingpathnavigation;
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        return m_33035_()
                .m_22268_(Attributes.f_22276_, 350.0D)
                .m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.35f)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22282_, 1.0D)
                .m_22268_(Attributes.f_22283_, 1.0D)
                .m_22268_(Attributes.f_22280_, 0.6f)
                .m_22268_(Attributes.f_22284_, 4.0D);
    }

    protected void m_8099_() {
        // Priority 0 is the charge-up freeze; priority 1 is left for the weapon goal that
        // reassessWeaponGoal inserts, ahead of the generic RangedAttackGoal at 2.
        this.f_21345_.m_25352_(0, new PhantomGanonDoNothingGoal());
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1, 40, 90, 10.0f));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, LivingEntity.class, 0, false, false, LIVING_ENTITY_SELECTOR));
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12561_;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12559_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12560_;
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_ID_INV, 0);
        super.m_8097_();
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Re-picks the weapon goal after the parent has restored saved state.
        this.reassessWeaponGoal();
        this.setInvulnerableTicks(pCompound.m_128451_("Invul"));
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Invul", this.getInvulnerableTicks());
    }

    public int getInvulnerableTicks() {
        return this.f_19804_.m_135370_(DATA_ID_INV);
    }

    public void setInvulnerableTicks(int pInvulnerableTicks) {
        this.f_19804_.m_135381_(DATA_ID_INV, pInvulnerableTicks);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        pSpawnData = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        pLevel.m_213780_();
        // Spawning always drops the boss to one third health inside the invulnerable phase.
        this.makeInvulnerable();
        // Equipping the bow goes through the overridden m_8061_, which also re-picks the weapon
        // goal; at that health it picks the bow.
        this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon());
        return pSpawnData;
    }

    /**
     * Removing both first keeps at most one weapon goal registered however often this runs. The
     * choice is made only here, so it does not follow m_21223_ between equipment changes, loads
     * and construction.
     */
    public void reassessWeaponGoal() {
        if (this.m_9236_() != null && !this.m_9236_().f_46443_) {
            this.f_21345_.m_25363_(this.meleeGoal);
            this.f_21345_.m_25363_(this.bowGoal);



            // The bow is used at 340 health or below, melee above that; with 350 max health only a
            // boss that has lost less than 10 health fights in melee, so the spawn drop to a third
            // selects the bow.
            if (this.m_21223_() <= 340) {
                this.f_21345_.m_25352_(1, this.bowGoal);
            } else  {
                this.f_21345_.m_25352_(1, this.meleeGoal);
            }
        }
    }

    /**
     * With a m_21233_ of 350, m_21223_ is set to about 116.7, and the bar restarts at 0 before
     * m_8024_ fills it.
     */
    public void makeInvulnerable() {
        this.setInvulnerableTicks(INVULNERABLE_TICKS);
        this.bossEvent.m_142711_(0.0F);
        this.m_21153_(this.m_21233_() / 3.0F);
    }

    public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
        AbstractArrow abstractarrow = this.getArrow(pDistanceFactor);

        // dx and dz run from this entity to the target, while dy runs from the arrow's own
        // m_20186_ to the target's m_20227_ value at one third.
        double dx = pTarget.m_20185_() - this.m_20185_();
        double dy = pTarget.m_20227_(0.3333333333333333) - abstractarrow.m_20186_();
        double dz = pTarget.m_20189_() - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // horizontalDistance * 0.2 lifts the shot, e.g. 10 blocks away adds 2 to dy; speed is 1.6
        // and the last argument is 14 minus four times m_19028_, so 2 gives 6 and 3 gives 2.
        abstractarrow.m_6686_(dx, dy + horizontalDistance * 0.2F, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // Pitch is 1 / (0.4r + 0.8) for the random r, so r = 0 gives 1.25 and r = 0.5 gives 1.0.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(abstractarrow);
    }

    protected AbstractArrow getArrow(float pVelocity) {
        return ProjectileUtil.m_37300_(this, this.m_21205_(), pVelocity);
    }

    public boolean m_5886_(ProjectileWeaponItem pProjectileWeapon) {
        return pProjectileWeapon == Items.f_42411_;
    }

    /**
     * Re-picks the weapon goal after each equipment change; m_6518_ relies on this to pick the bow
     * right after the spawn health drop.
     */
    public void m_8061_(EquipmentSlot pSlot, ItemStack pStack) {
        super.m_8061_(pSlot, pStack);
        if (!this.m_9236_().f_46443_) {
            this.reassessWeaponGoal();
        }

    }

    public ItemStack createSpawnWeapon() {
        return new ItemStack(Items.f_42411_);
    }

    /**
     * While the counter is positive this replaces the parent step entirely: one tick comes off,
     * the bar fills, the boss heals, and on the last tick it explodes.
     */
    protected void m_8024_() {
        if (this.getInvulnerableTicks() > 0) {
            int ticksLeft = this.getInvulnerableTicks() - 1;
            // Uses the count after the decrement: 219 left gives about 0.005, 110 gives 0.5 and 0
            // gives 1.0.
            this.bossEvent.m_142711_(1.0F - (float)ticksLeft / INVULNERABLE_TICKS);

            // Runs once, since the stored counter is then 0 and the next call takes the else
            // branch; level event 1023 is skipped when m_20067_ is true.
            if (ticksLeft <= 0) {
                this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20188_(), this.m_20189_(), 7.0F, false, Level.ExplosionInteraction.MOB);
                if (!this.m_20067_()) {
                    this.m_9236_().m_6798_(1023, this.m_20183_(), 0);
                }
            }

            this.setInvulnerableTicks(ticksLeft);

            // Heals 10 every 10 ticks and 1 more every 20 ticks, so 21 per second across the
            // 220-tick charge-up, ending just short of full health.
            if (this.f_19797_ % 10 == 0) {
                this.m_5634_(10.0F);
            }

            if (this.f_19797_ % 20 == 0) {
                this.m_5634_(1.0F);
            }


        } else {
            super.m_8024_();
            // After the charge-up the bar tracks the m_21223_ ratio, e.g. 175 of 350 gives 0.5.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            this.setupAnimationStates();
        }
    }

    /**
     * Restarts the idle animation at the current tick count when the timeout runs out, then waits
     * 200 plus m_188503_(40) more calls before the next restart.
     */
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 200;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    public void m_6457_(ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossEvent.m_6543_(pPlayer);
    }

    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossEvent.m_6539_(pPlayer);
    }

    public boolean m_6072_() {
        return false;
    }

    /**
     * Half of m_21233_ is the switch point: at 350 max, 175 or lower returns true, which lets
     * m_6469_ accept non-arrow hits.
     */
    public boolean m_7090_() {
        return this.m_21223_() <= this.m_21233_() / 2.0F;
    }

    /**
     * Refuses, in order, sources for which m_6673_ is true, sources tagged f_268484_, hits caused
     * by another PhantomGanonEntity, and during the charge-up anything not tagged f_268738_.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (this.m_6673_(pSource)) {
            return false;
        } else if (pSource.m_269533_(DamageTypeTags.f_268484_)) {
            return false;
        } else if (pSource.m_7639_() instanceof PhantomGanonEntity) {
            return false;
        } else if (this.getInvulnerableTicks() > 0 && !pSource.m_269533_(DamageTypeTags.f_268738_)) {
            return false;
        } else {
            Entity entity;
            // Above half, only a hit whose direct entity is an AbstractArrow reaches the parent;
            // everything else falls through and is refused below.
            if (!this.m_7090_()) {
                entity = pSource.m_7640_();

                if (entity instanceof AbstractArrow) {
                    return super.m_6469_(pSource, pAmount);
                }
            }

            entity = pSource.m_7639_();
            // Non-player living attackers that share this boss's m_6336_ are turned away here;
            // above half only non-arrow hits reach this check, and those are refused anyway.
            if (entity != null && !(entity instanceof Player) && entity instanceof LivingEntity && ((LivingEntity)entity).m_6336_() == this.m_6336_()) {
                return false;
            } else if (this.m_7090_()) {
                return super.m_6469_(pSource, pAmount);
            } else {
                return false;
            }
        }
    }

    static {
        DATA_ID_INV = SynchedEntityData.m_135353_(PhantomGanonEntity.class, EntityDataSerializers.f_135028_);
    }

    /**
     * Does nothing in its own tick; holding MOVE, JUMP and LOOK at priority 0 while the counter is
     * positive keeps lower goals that need those flags from running during the charge-up.
     */
    class PhantomGanonDoNothingGoal extends Goal {
        public PhantomGanonDoNothingGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            return PhantomGanonEntity.this.getInvulnerableTicks() > 0;
        }
    }
}
