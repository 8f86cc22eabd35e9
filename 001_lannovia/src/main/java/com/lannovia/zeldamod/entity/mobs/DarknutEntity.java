/*
 * Defines a hostile monster that hunts players and whoever hurt it, and attacks through
 * DarknutAttackGoal. It registers two synced boolean flags, ATTACKING and SITTING. ATTACKING is
 * written by setAttacking and read on ticks where f_46443_ holds, to drive the idle and attack
 * AnimationStates. In m_213945_ it receives a MAGIC_SWORD and Items.f_42740_ in its hands. Its
 * m_7378_ copies the ArmorItems and HandItems lists from a CompoundTag into its own fixed-size
 * lists.
 */
package com.lannovia.zeldamod.entity.mobs;

import com.lannovia.zeldamod.entity.ai.DarknutAttackGoal;
import com.lannovia.zeldamod.item.ModItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class DarknutEntity extends Monster {

    /**
     * The keys are registered against DarknutEntity.class, so subclasses such as DarkKnightEntity
     * share them. Both keys get defaults in m_8097_, which must happen before any get or set.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(DarknutEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SITTING =
            SynchedEntityData.m_135353_(DarknutEntity.class, EntityDataSerializers.f_135035_);

    public DarknutEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }


    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * This counts ticks until the idle animation restarts. It starts at 0, so the first client
     * tick starts the idle animation at once.
     */
    private int idleAnimationTimeout = 0;
    public int attackAnimationTimeout = 0;

    @Override
    protected void m_8099_() {
        // Lower numbers win within each selector: FloatGoal at 0 outranks DarknutAttackGoal at 1
        // and RandomLookAroundGoal at 6. In the separate target selector, HurtByTargetGoal at 1
        // outranks the player search at 2, although it is added afterwards.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(1, new DarknutAttackGoal(this, 1, true));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }


    /**
     * These hold two hand entries and four armor entries, each starting as the empty stack.
     * m_7378_ overwrites them by index, so their sizes never change.
     */
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Animation timers advance only on ticks where f_46443_ is true. Other ticks skip them
        // completely.
        if (this.m_9236_().f_46443_) {
            this.setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        // Idle restarts when its timeout has run out and the mob is not attacking. The new timeout
        // is 80 plus m_188503_(40); for example, a draw of 15 gives 95 ticks. While attacking, the
        // timeout keeps counting below zero, so idle restarts on the first tick after the attack
        // flag clears.
        if (this.idleAnimationTimeout <= 0 && !this.isAttacking()) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }

        // The attack animation starts as soon as the flag is set, then restarts while the flag
        // stays on. For example, started at f_19797_ 100, the timeout counts 35 down to 0 by tick
        // 135 and restarts at tick 136.
        if (this.isAttacking() && this.attackAnimationTimeout <= 0) {
            this.attackAnimationTimeout = 35;
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.attackAnimationTimeout;
        }

        if (!this.isAttacking()) {
            // This runs on every tick the flag is false, so the attack state gets m_216973_ even
            // partway through a 35-tick cycle.
            this.attackAnimationState.m_216973_();
        }
    }


    @Override
    protected void m_267689_(float partialTick) {
        float f;
        // In Pose.STANDING the factor is partialTick times 6, capped at 1; for example, 0.1 gives
        // 0.6 and 0.25 gives 1.0. Any other pose gives 0. The second argument is always 0.2.
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(partialTick * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }


    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficulty) {
        // The parent runs first, so these two hand stacks are applied after its own equipment
        // step.
        super.m_213945_(randomSource, difficulty);
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MAGIC_SWORD.get()));
        this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The list is read only when m_128425_ accepts the key. If it does not, the armor list
        // keeps its current contents. Copying stops at the field's size of four.
        if (compound.m_128425_("ArmorItems", 9)) {
            ListTag armorList = compound.m_128437_("ArmorItems", 10);
            for (int i = 0; i < this.armorItems.size(); ++i) {
                this.armorItems.set(i, ItemStack.m_41712_(armorList.m_128728_(i)));
            }
        }

        // Likewise, copying stops at the field's size of two, whatever the saved list holds.
        if (compound.m_128425_("HandItems", 9)) {
            ListTag handList = compound.m_128437_("HandItems", 10);
            for (int j = 0; j < this.handItems.size(); ++j) {
                this.handItems.set(j, ItemStack.m_41712_(handList.m_128728_(j)));
            }
        }
    }


    /**
     * Starts from Monster.m_33035_ and sets seven attributes on the builder it returns.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 35.0D)   // Set maximum health
                .m_22268_(Attributes.f_22278_, 3)   // Set knockback resistance
                .m_22268_(Attributes.f_22279_, 0.2F)   // Set movement speed
                .m_22268_(Attributes.f_22281_, 10D)   // Set attack damage
                .m_22268_(Attributes.f_22282_, 5D)     // Set attack knockback
                .m_22268_(Attributes.f_22283_, 8D)                  // Set attack speed
                .m_22268_(Attributes.f_22284_, 10D);
    }

    /**
     * Writes the synced flag that setupAnimationStates reads through isAttacking to start and stop
     * the attack animation.
     */
    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both flags start false, so a new Darknut plays the idle animation and no attack
        // animation until setAttacking(true).
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(SITTING, false);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.DARKNUT_INJURED.get();
    }
}
