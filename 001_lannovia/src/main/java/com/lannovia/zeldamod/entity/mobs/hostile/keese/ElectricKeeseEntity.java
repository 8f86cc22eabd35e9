/*
 * Defines a flying hostile keese whose own FlyingAttackGoal dives at its current target. The goal
 * and the entity share the attacking flag held by KeeseEntity: m_8056_ raises it and aims f_21342_
 * at the target's m_146892_ point, m_8045_ keeps the goal running only while the flag stays up,
 * and m_8041_ lowers it. On contact m_8037_ calls m_7327_, adds a MobEffectInstance of
 * MobEffects.f_19599_ lasting 80 with amplifier 1, and ends the dive.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.keese;

import java.util.EnumSet;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class ElectricKeeseEntity extends KeeseEntity {

    public ElectricKeeseEntity(EntityType<? extends ElectricKeeseEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Swapping f_21342_ for a KeeseMoveControl means the m_6849_ calls made by
        // FlyingAttackGoal go through KeeseMoveControl.
        this.f_21342_ = new KeeseMoveControl(this);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 16.0F);
        this.m_21441_(BlockPathTypes.COCOA, -1.0F);
        this.m_21441_(BlockPathTypes.FENCE, -1.0F);
    }

    @Override
    protected void m_8099_() {
        // Priorities are passed to m_25352_ explicitly, so listing order does not set them; only
        // NearestAttackableTargetGoal goes on f_21346_, and FlyingAttackGoal does nothing unless
        // m_5448_ returns a live target.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new KeeseEntity.RandomFloatAroundGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(7, new FlyingAttackGoal());
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The eight values here are the same in all three keese classes; the last is written as
        // the double 1.2 while the others are floats.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1f)
                .m_22268_(Attributes.f_22278_, -4f)
                .m_22268_(Attributes.f_22279_, 0.3f)
                .m_22268_(Attributes.f_22280_, 0.4f)
                .m_22268_(Attributes.f_22281_, 1f)
                .m_22268_(Attributes.f_22277_, 35f)
                .m_22268_(Attributes.f_22282_, 0.8f)
                .m_22268_(Attributes.f_22283_, 1.2);
    }

    public class FlyingAttackGoal extends Goal {

        public FlyingAttackGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = ElectricKeeseEntity.this.m_5448_();
            // Starting needs m_188503_ on f_19796_ to return 0 for the bound m_186073_(40), and
            // then m_20280_ above 4D, so at exactly 4 the goal does not start.
            if (target != null && target.m_6084_() && ElectricKeeseEntity.this.f_19796_.m_188503_(this.m_186073_(40)) == 0) {
                return ElectricKeeseEntity.this.m_20280_(target) > 4D;
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            // Keeps running only while m_24995_ holds, the attacking flag set at the start is up
            // and the target is still present and alive.
            return ElectricKeeseEntity.this.m_21566_().m_24995_() && isAttacking() && ElectricKeeseEntity.this.m_5448_() != null && ElectricKeeseEntity.this.m_5448_().m_6084_();
        }

        @Override
        public void m_8056_() {
            LivingEntity target = ElectricKeeseEntity.this.m_5448_();
            if (target != null) {
                Vec3 targetPos = target.m_146892_();
                // With no target the move is skipped but the flag is still raised, and m_8045_
                // then fails on its null check.
                ElectricKeeseEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 2D);
            }
            ElectricKeeseEntity.this.setAttacking(true);
        }

        @Override
        public void m_8041_() {
            ElectricKeeseEntity.this.setAttacking(false);
            super.m_8041_();
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = ElectricKeeseEntity.this.m_5448_();
            if (target != null && isAttacking()) {
                if (ElectricKeeseEntity.this.m_20191_().m_82400_(1.45F).m_82381_(target.m_20191_())) {
                    // The hit drops the flag and calls m_8041_ directly, so a dive lands at most
                    // one hit and a new one must pass m_8036_ again.
                    ElectricKeeseEntity.this.m_7327_(target);
                    ElectricKeeseEntity.this.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_19599_, 80, 1));
                    ElectricKeeseEntity.this.setAttacking(false);
                    this.m_8041_();
                } else {
                    double distanceSqr = ElectricKeeseEntity.this.m_20280_(target);
                    // Re-aiming happens only inside 9.0D: at distanceSqr 8 the move is reset to
                    // the target's current m_146892_ point, and at 12 the aim from m_8056_ stands.
                    if (distanceSqr < 9.0D) {
                        Vec3 targetPos = target.m_146892_();
                        ElectricKeeseEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 2D);
                    }
                }
            }
        }
    }
}
