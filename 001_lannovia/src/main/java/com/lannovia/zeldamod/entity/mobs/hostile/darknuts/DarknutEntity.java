/*
 * A Monster that registers its AI goals in m_8099_, gets its starting item from m_213945_, and
 * keeps a boolean ATTACKING value in synced entity data. On spawn, m_6518_ runs the super setup,
 * then equipment, then m_213946_, and then sets m_21553_ with a chance that scales with
 * difficulty. Subclasses change behaviour by overriding m_213945_ or by giving their own attribute
 * builder.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.darknuts;

import com.lannovia.zeldamod.sound.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Melee knight mob with a synced attacking flag.
 */
public class DarknutEntity extends Monster {
    public DarknutEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    // ANIMATIONS
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(DarknutEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Timers for the animation code; nothing reads or writes them at present, and they are not saved.
     */
    private int idleAnimationTimeout = 0;
    public int attackAnimationTimeout = 0;

    /**
     * The goals' integer priorities decide, not the registration order; lower values come first,
     * so HurtByTargetGoal (1) outranks the player search (2).
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    /**
     * m_6518_ calls this at spawn; DarkKnightEntity overrides it to hand out a different item.
     */
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These are the base values for this class only; each subclass builds its own set from
        // Monster.m_33035_() instead of changing these.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22278_, 0.35f)
                .m_22268_(Attributes.f_22279_, 0.20f)
                .m_22268_(Attributes.f_22281_, 2.0f)
                .m_22268_(Attributes.f_22282_, 5.0f)
                .m_22268_(Attributes.f_22283_, 1.0D)
                .m_22268_(Attributes.f_22284_, 10.0f);

    }

    /**
     * Writes to synced entity data, so the value can reach other sides that read isAttacking.
     */
    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    @Override
    protected void m_8097_() {
        // super must run first so the inherited entries exist; ATTACKING then starts as false.
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return ModSounds.DARKNUT_INJURED.get();
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Whatever super returns is passed back unchanged at the end.
        pSpawnData = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        RandomSource randomsource = pLevel.m_213780_();
        // Equipment comes before m_213946_, and both use the same random source from the level.
        this.m_213945_(randomsource, pDifficulty);
        this.m_213946_(randomsource, pDifficulty);
        float f = pDifficulty.m_19057_();
        // True only when a random float falls below 0.55*f; for f = 0.5 the threshold is 0.275,
        // and f = 0 never passes.
        this.m_21553_(randomsource.m_188501_() < 0.55F * f);

        return pSpawnData;
    }

}
