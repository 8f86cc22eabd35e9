/*
 * A hostile Monster that also implements RangedAttackMob and shoots SeedProjectiles. Its goal list
 * makes it float, follow near players wearing the deku mask, walk to deku flower blocks, look
 * around, stroll, flee wolves and make ranged attacks. Its target list picks whoever hurt it,
 * players, parrots and Korok entities. At spawn, m_6518_ runs m_213945_ before the parent step so
 * the main hand holds a slingshot. DekuMaskFollow clears the mob's target whenever its m_8037_
 * runs, which cancels targeting for as long as that goal holds.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.deku;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.entity.mobs.friendly.KorokEntity;
import com.lannovia.zeldamod.entity.projectile.seeds.SeedProjectile;
import com.lannovia.zeldamod.item.ZeldaItems;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraftforge.common.ForgeHooks;

public class DekuScrubEntity extends Monster implements RangedAttackMob {
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(Monster.class, EntityDataSerializers.f_135027_);

    /**
     * Restarted by setupAnimationStates each time the idle countdown runs out.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState sitAnimationState = new AnimationState();

    /**
     * Calls left before the idle animation is restarted; starting at 0 makes the first call start
     * it at once.
     */
    private int idleAnimationTimeout = 0;

    public DekuScrubEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Animation state is only advanced when the level's f_46443_ flag is set.
        if(this.m_9236_().f_46443_){
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The countdown is 80 plus a draw of 0 to 39; a roll of 15 sets 95, so after 95
            // decrements the next call restarts the animation.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            // f_19797_ is passed as the start time, so each restart begins from the current tick
            // count.
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void m_267689_(float pPartialTick) {
        // In the STANDING pose the amount is the partial tick times 6, capped at 1: 0.1 gives 0.6,
        // and 0.2 or more gives 1. Any other pose gives 0.
        float f = m_20089_() == Pose.STANDING ? Math.min(pPartialTick * 6.0F, 1.0F) : 0.0F;
        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // DekuMaskFollow sits at priority 0, so it outranks the ranged attack and wolf-avoid goals
        // at 1 and the flower goal at 2.
        this.f_21345_.m_25352_(0, new DekuMaskFollow(this));
        this.f_21345_.m_25352_(2, new DekutoFlowerGoal(this, 1.3F));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.1D));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        // Player targeting passes true, so it needs line of sight; the parrot and Korok targets
        // below pass false and can be picked unseen, but only at the lower priority 7.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Ranged attack fires every 40 to 90 ticks within 10 blocks, with the same priority as the
        // wolf-avoid goal.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 40, 90, 10.0f));
        // Flees wolves within 3 blocks, with 1.5 as the walk speed modifier and 1.0 as the sprint
        // modifier.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Wolf.class, 3.0F, 1.5D, 1D));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Parrot.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, KorokEntity.class, false));
    }

    static class DekutoFlowerGoal extends MoveToBlockGoal{
        private final DekuScrubEntity deku;

        DekutoFlowerGoal(DekuScrubEntity deku, double pSpeedModifier){
            // 8 and 2 are the horizontal and vertical search ranges for a flower block.
            super(deku, pSpeedModifier, 8, 2);
            this.deku = deku;
        }

        public BlockPos m_6669_() {
            return this.f_25602_;
        }

        public boolean m_8045_() {
            // The goal stops once m_20077_ becomes true or the target block no longer passes
            // m_6465_.
            return !deku.m_20077_() && this.m_6465_(this.deku.m_9236_(), this.f_25602_);
        }

        @Override
        public boolean m_8036_() {
            return !deku.m_20077_() && super.m_8036_();
        }

        public boolean m_8064_() {
            // Returns true when f_25601_ is a multiple of 20, i.e. on counts 0, 20, 40 and so on.
            return this.f_25601_ % 20 == 0;
        }

        protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
            // The block must be DEKU_FLOWER, and the state above it must pass m_60647_ for LAND
            // pathing.
            return pLevel.m_8055_(pPos).m_60713_(ZeldaBlocks.DEKU_FLOWER.get())&& pLevel.m_8055_(pPos.m_7494_()).m_60647_(pLevel, pPos, PathComputationType.LAND);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster.m_33035_'s attribute set and overrides five of its values with the
        // numbers below.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22278_, 0.80f)
                .m_22268_(Attributes.f_22279_, 0.20f)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22283_, 3.0D);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    public void m_6083_() {
        super.m_6083_();
        // When m_275832_ is a PathfinderMob, its f_20883_ is copied after the parent step; any
        // other result leaves the value the parent set.
        if (this.m_275832_() instanceof PathfinderMob pathfinder) {
            this.f_20883_ = pathfinder.f_20883_;
        }
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        super.m_213945_(pRandom, pDifficulty);
        // Runs after the parent's equipment step, so the main hand ends up holding a slingshot.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ZeldaItems.SLINGSHOT.get()));
    }

    // Mob's finalize step does not equip, so the scrub asks for its slingshot at spawn here.
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        this.m_213945_(pLevel.m_213780_(), pDifficulty);
        // Equipment is already in place when the parent call runs, and its SpawnGroupData is
        // returned unchanged.
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    public static class DekuMaskFollow extends Goal {
        protected final DekuScrubEntity mob;
        protected Player player;

        public DekuMaskFollow(DekuScrubEntity pMob) {
            this.mob = pMob;
            // Claims MOVE and LOOK, so lower-priority goals using those flags pause while this one
            // runs.
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        public boolean m_8036_() {
            // The player nearest to the scrub is considered.
            this.player = this.mob.m_9236_().m_45941_(TargetingConditions.m_148352_(), this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_());
            if (this.player == null) {
                return false;
            } else {
                return wearsDekuMaskNearby(this.player);
            }
        }

        private boolean wearsDekuMaskNearby(Player player) {
            ItemStack headGear = player.m_6844_(EquipmentSlot.HEAD);
            // Only within 10.25 blocks of the scrub.
            boolean closeEnough = this.mob.m_20270_(this.player) < 10.25D;
            if (!headGear.m_41619_() && closeEnough) {
                // An empty head slot, or a player too far away, yields false before the item is
                // compared.
                return headGear.m_41720_() == ZeldaItems.DEKU_MASK.get();
            }
            return false;
        }

        public int getMaxHeadXRot() {
            return 40;
        }
        public void m_8037_() {
            // Aims at the player's m_20188_ height, with 10 as the yaw step and getMaxHeadXRot as
            // the pitch step.
            this.mob.m_21563_().m_24950_(this.player.m_20185_(), this.player.m_20188_(), this.player.m_20189_(), 10.0F, this.getMaxHeadXRot());
            this.mob.m_21561_(false);
            this.mob.m_6710_(null);    //No targeting/aggro
        }
    }

    //Seed Attacking code

    public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
        SeedProjectile seedProjectile = new SeedProjectile(this, this.m_9236_());
        double dx = pTarget.m_20185_() - this.m_20185_();
        // Aims at one third of the target's height, measured from the projectile's own Y rather
        // than the mob's.
        double dy = pTarget.m_20227_(0.3333333333333333D) - seedProjectile.m_20186_();
        double dz = pTarget.m_20189_() - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // The upward term adds 0.2 per horizontal block: dx 6 and dz 8 give a distance of 10,
        // which raises dy by 2. Speed is 1.6 and the spread is 14 minus four times the difficulty
        // id, so id 2 gives 6 and higher ids shoot tighter.
        seedProjectile.m_6686_(dx, dy + horizontalDistance * 0.2F, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // The random float is in [0, 1), so the pitch falls between 1/1.2, about 0.83, and 1.25.
        this.m_5496_(SoundEvents.f_12098_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        // The projectile is added only after m_6686_ has set its motion, so it enters the level
        // already aimed.
        this.m_9236_().m_7967_(seedProjectile);
    }

    @Override
    public ItemStack m_6298_(ItemStack pShootable) {
        // pShootable must hold a ProjectileWeaponItem, or this cast throws ClassCastException.
        Predicate<ItemStack> predicate = ((ProjectileWeaponItem)pShootable.m_41720_()).m_6442_();
        // Searches this mob for a stack that matches the weapon's ammo predicate.
        ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
        // When the predicate finds nothing, a wheat seeds stack is handed to the Forge hook as the
        // fallback, so callers never receive an empty stack from here.
        return ForgeHooks.getProjectile(this, pShootable, itemstack.m_41619_() ? new ItemStack(Items.f_42404_) : itemstack);
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        // The same hurt sound is returned whatever the damage source.
        return SoundEvents.f_11915_;
    }
}
