/*
 * A BokoblinEntity subtype that replaces the goal setup, declares its own attribute values and
 * picks its spawn weapon at random. Goal priorities and targets match MoblinEntity, and only the
 * attribute numbers and weapon choice set this type apart.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.bokoblin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class WhiteBokoblinEntity extends BokoblinEntity {
    public WhiteBokoblinEntity(EntityType<? extends Monster> entity, Level world) {
        super(entity, world);
        // Calls the weapon-goal setup again after the super constructor, and repeats the
        // m_21553_(true) call.
        this.reassessWeaponGoal();
        this.m_21553_(true);
    }

    @Override
    protected void m_8099_() {
        // Same priorities as MoblinEntity's list: bee avoidance at 1 leads, item search at 11
        // comes last.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(11, new BokoblinEntitySearchForItemsGoal());
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Bee.class, 3.0f,
                1.5D, 1D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        // Players, piglins, hoglins and pigs are preferred at 2, villagers and golems at 3; only
        // villagers skip the line-of-sight flag.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Piglin.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Hoglin.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Pig.class, true));
    }

    /**
     * A static method hides the parent's rather than overriding it, so callers must name
     * WhiteBokoblinEntity to get these values; the first is 30 here against MoblinEntity's 50.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22278_, 0.50D)
                .m_22268_(Attributes.f_22279_, 0.37f)
                .m_22268_(Attributes.f_22281_, 3.0F)
                .m_22268_(Attributes.f_22282_, 1.4f)
                .m_22268_(Attributes.f_22283_, 1.3f)
                .m_22268_(Attributes.f_22284_, 8f);
    }

    @Override
    public ItemStack createSpawnWeapon() {
        // Below 0.3 from m_188501_() it returns the first item; otherwise it returns the item that
        // reassessWeaponGoal checks for.
        if (this.f_19796_.m_188501_() < 0.3) {
            return new ItemStack(Items.f_42386_);
        }
        return new ItemStack(Items.f_42411_);
    }
}
