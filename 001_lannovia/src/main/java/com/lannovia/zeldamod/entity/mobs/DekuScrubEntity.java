/*
 * Defines a hostile mob that carries a slingshot, fires seed projectiles at players and parrots,
 * walks to and settles on Deku blocks, backs away from wolves, and stands down for a close player
 * wearing the Deku mask. Which behaviour runs is decided by the goal priorities and flags set in
 * m_8099_. Ticks on the side where the level's f_46443_ flag is true drive an idle animation
 * timer, while the SitOnFlower goal starts the sit animation. m_6298_ resolves ammunition for the
 * slingshot, and m_6504_ aims and spawns each shot.
 */
package com.lannovia.zeldamod.entity.mobs;

import com.lannovia.zeldamod.block.ModBlocks;
import com.lannovia.zeldamod.entity.custom.projectile.SeedProjectile;
import com.lannovia.zeldamod.item.ModItems;
import com.lannovia.zeldamod.item.items.SlingshotItem;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.PathComputationType;

public class DekuScrubEntity extends Monster implements RangedAttackMob {
    public DekuScrubEntity(EntityType <? extends Monster > entityType, Level level) {
        super(entityType, level);
    }

    protected static final EntityDataAccessor <Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(Monster.class, EntityDataSerializers.f_135027_);
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState sitAnimationState = new AnimationState();
    /**
     * Counts down the calls left before the idle animation restarts; it starts at 0, so the first
     * call to setupAnimationStates starts the animation at once.
     */
    private int idleAnimationTimeout = 0;

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The idle timer advances only when the level's f_46443_ flag is true.
        if(this.m_9236_().f_46443_) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        if(this.idleAnimationTimeout <= 0){
            // The new timeout is 80 plus the random value from m_188503_(40); if that value is 15
            // the timeout is 95, which is decremented on the next 95 calls, so the animation
            // restarts on the 96th.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        }
        else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * Passes 0 to f_267362_ for any pose other than STANDING; when standing, the partial tick is
     * scaled by 6 and capped at 1, so 0.1 gives 0.6 and anything from about 0.17 up gives 1.
     */
    protected void m_267689_ (float pPartialTick) {
        float f;
        if(this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6f, 1f);
        } else{
            f = 0f;
        }
        this.f_267362_.m_267566_(f, 0.2f);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win within each selector; DekuMaskFollow at 0 claims MOVE and LOOK, so
        // while it runs it outranks the priority-1 ranged attack and wolf avoidance.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new DekuMaskFollow(this));
        this.f_21345_.m_25352_(2, new DekutoFlowerGoal(this, 1.3f));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.1D));
        this.f_21345_.m_25352_(3, new SitOnFlower(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        // Shoots at intervals between 40 and 90 ticks, within a range of 10 blocks.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 40, 90, 10.0F));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<Wolf>(this, Wolf.class, 3f, 1.5D, 1D));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Parrot.class, false));

    }

    /**
     * Searches up to 8 blocks horizontally and 2 vertically for a valid Deku block, then walks
     * there at 1.3 speed.
     */
    static class DekutoFlowerGoal extends MoveToBlockGoal {
        private final DekuScrubEntity deku;
        DekutoFlowerGoal(DekuScrubEntity deku, double speed) {
            super(deku, speed, 8, 2);
            this.deku = deku;
        }

        @Override
        public BlockPos m_6669_() {
            // Returns the found block position itself, with no offset above it.
            return this.f_25602_;
        }

        public boolean m_8045_() {
            // Keeps running only while m_20077_ is false and the chosen block still passes
            // m_6465_, so a block that is broken or covered ends the goal.
            return !this.deku.m_20077_() && this.m_6465_(this.deku.m_9236_(), this.f_25602_);
        }

        public boolean m_8036_() {
            return !this.deku.m_20077_() && super.m_8036_();
        }

        public boolean m_8064_() {
            // True when f_25601_ is a multiple of 20, such as 0, 20 or 40.
            return this.f_25601_ % 20 == 0;
        }
        protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
            // A target must be a DEKU_BLOCK, and the block state at the position from m_7494_ must
            // pass the LAND pathfinding check.
            return pLevel.m_8055_(pPos).m_60713_(ModBlocks.DEKU_BLOCK.get())
                    && pLevel.m_8055_(pPos.m_7494_()).m_60647_(pLevel, pPos, PathComputationType.LAND);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster's defaults and overrides five attributes with 6, 0.8, 0.2, 8 and 3.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 6D)
                .m_22268_(Attributes.f_22278_, 0.8f)
                .m_22268_(Attributes.f_22279_, 0.2f)
                .m_22268_(Attributes.f_22281_, 8D)
                .m_22268_(Attributes.f_22283_, 3D);
    }

    @Override public MobType m_6336_() { return MobType.f_21642_; }

    @Override
    public void m_6083_() {
        super.m_6083_();
        Entity entity = this.m_275832_();
        // When the entity from m_275832_ is a PathfinderMob, its f_20883_ is copied onto this
        // scrub on every call.
        if(entity instanceof PathfinderMob rideable) {
            this.f_20883_ = rideable.f_20883_;
        }
    }
    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        super.m_213945_(pRandom, pDifficulty);
        // Always puts a new slingshot in the main hand, on top of whatever the parent call
        // equipped; m_6298_ relies on that item being a SlingshotItem.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SLINGSHOT.get()));
    }

    @Override
    public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
        SeedProjectile seedProjectile = new SeedProjectile(this.m_9236_(), this);
        double dx = pTarget.m_20185_() - this.m_20185_();
        // Aims from the projectile's own height at one third of the target's height.
        double dy = pTarget.m_20227_(0.3333333333333333D) - seedProjectile.m_20186_();
        double dz = pTarget.m_20189_() - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // Adds a fifth of the horizontal distance to dy to lob the shot; a target 10 blocks away
        // and 1 block higher gives 1 + 2 = 3. The last argument is 14 minus four times the
        // difficulty's m_19028_ value, so a value of 2 gives 6.
        seedProjectile.m_6686_(dx, dy + horizontalDistance * 0.2F, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // Pitch is 1 divided by (0.4r + 0.8) for the random r from m_188501_; r = 0.5 gives a
        // pitch of 1.0.
        this.m_5496_(SoundEvents.f_12098_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(seedProjectile);
    }

    @Override
    public ItemStack m_6298_(ItemStack pShootable) {
        // Only a SlingshotItem uses its own ammunition predicate; any other weapon passes
        // ItemStack.f_41583_ to Forge.
        if (pShootable.m_41720_() instanceof SlingshotItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)pShootable.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            // When the found stack's m_41619_ is true, a new Items.f_42404_ stack is used instead;
            // ForgeHooks.getProjectile can still replace either result.
            return net.minecraftforge.common.ForgeHooks.getProjectile(this, pShootable, itemstack.m_41619_() ? new ItemStack(Items.f_42404_) : itemstack);
        } else {
            return net.minecraftforge.common.ForgeHooks.getProjectile(this, pShootable, ItemStack.f_41583_);
        }
    }
    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) { return SoundEvents.f_11915_; }

/**
 * Makes the scrub stop attacking and watch a nearby player wearing the Deku mask.
 */
public static class DekuMaskFollow extends Goal {

    protected final DekuScrubEntity mob;
    protected Player player;

    public DekuMaskFollow(DekuScrubEntity mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Goal.Flag.LOOK));
    }

        @Override
        public boolean m_8036_() {
            // Caches the nearest player at the mob's position, found with default targeting
            // conditions, so m_8037_ can look at the same player.
            this.player = this.mob.m_9236_().m_45941_(TargetingConditions.m_148352_(), this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_());
            if(this.player == null) {return false;}
            return wearsDekuMaskNearby(player);

        }

            private boolean wearsDekuMaskNearby(Player player) {
            ItemStack headStack = player.m_6844_(EquipmentSlot.HEAD);
            // The distance must be strictly below 10.25: a player 10.0 away qualifies, one at
            // exactly 10.25 does not.
            boolean closeEnough = mob.m_20270_(this.player) < 10.25;
            // An empty head slot fails at once; otherwise the worn item must be the registered
            // DEKU_MASK itself.
            if(!headStack.m_41619_() && closeEnough) {
                return headStack.m_41720_() == ModItems.DEKU_MASK.get();
            }
            return false;}

            public int getMaxHeadXRot() {
                return 40;
            }

            @Override
            public void m_8037_() {
                // Turns the head toward the cached player's m_20188_ height at up to 10 per tick,
                // with the pitch limited to 40.
                this.mob.m_21563_().m_24950_(this.player.m_20185_(), this.player.m_20188_(), this.player.m_20189_(), 10.0F, this.getMaxHeadXRot());
                // Both calls repeat every tick, so any target the target goals pick up is cleared
                // again for as long as this goal runs.
                this.mob.m_21561_(false);
                this.mob.m_6710_(null);
            }

}

/**
 * Takes the JUMP and MOVE flags, so once the scrub stands on a Deku block it stays still instead
 * of strolling.
 */
public class SitOnFlower extends Goal {
    protected final DekuScrubEntity mob;
    public SitOnFlower(DekuScrubEntity mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP, Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // True only when m_20077_ is false and the block from m_20075_ is a DEKU_BLOCK.
        return !this.mob.m_20077_() && this.mob.m_20075_().m_60713_(ModBlocks.DEKU_BLOCK.get());
    }

    public void m_8056_() {
        // Stops the current navigation so the scrub settles where it is.
        this.mob.m_21573_().m_26573_();
        // Starts the sit animation with the fixed value 200, whereas the idle animation passes
        // f_19797_.
        this.mob.sitAnimationState.m_216977_(200);
    }
}

}
