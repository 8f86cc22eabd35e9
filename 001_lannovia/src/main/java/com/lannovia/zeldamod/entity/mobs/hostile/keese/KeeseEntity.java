/*
 * Drives a flying monster whose steering is done by its own move control: goals only set a wanted
 * spot, and KeeseMoveControl pushes velocity toward it each tick until the spot is reached or a
 * block is hit, then drops the wish. RandomFloatAroundGoal sets a fresh nearby spot when no wish
 * is pending or the old one is done with. FlyingAttackGoal aims the wish at the target's eyes,
 * raises the synced ATTACKING flag and lands one hit on contact. The flag is the state shared by
 * the dive's start, tick and stop steps: a hit lowers it, which in turn ends the dive.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.keese;

import java.util.EnumSet;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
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

/**
 * Flying bat-like monster and the plain keese: floats around without gravity and dives at its
 * target. The synced attacking flag is up while a dive runs.
 */
public class KeeseEntity extends Monster {
    /**
     * One boolean slot in the entity's synced data, so the dive state set by the goal is also
     * readable through isAttacking on clients; its starting value is defined in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(KeeseEntity.class, EntityDataSerializers.f_135035_);

    public KeeseEntity(EntityType<? extends KeeseEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20242_(true);
        // Swapped in before any goal runs, so every m_6849_ wish set by the goals below is flown
        // in straight lines by KeeseMoveControl instead of the inherited controller.
        this.f_21342_ = new KeeseMoveControl(this);
        // A malus of -1 closes a node type to path finding and a positive one adds cost: fire,
        // water, cocoa and fences are shut off, while water edges stay allowed at a cost of 16.
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 16.0F);
        this.m_21441_(BlockPathTypes.COCOA, -1.0F);
        this.m_21441_(BlockPathTypes.FENCE, -1.0F);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence among goals that claim the same flag; the float goal at 4
        // and the dive at 7 both claim MOVE, and the float goal gives it up right after setting
        // its spot because its m_8045_ returns false.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new RandomFloatAroundGoal(this));
        // The true argument makes target selection require line of sight to the player.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(7, new FlyingAttackGoal());
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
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

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // super must run first so the inherited entries exist; defining ATTACKING here with false
        // is what lets setAttacking and isAttacking use it from the first tick.
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    /**
     * Flying, it takes no fall damage.
     */
    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        return false;
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    /**
     * Flies straight at the wanted position, speeding up along the way; the wish holds until the
     * keese is within its own width of it or runs into a block.
     */
    public static class KeeseMoveControl extends MoveControl {
        private final KeeseEntity keese;

        public KeeseMoveControl(KeeseEntity keese) {
            super(keese);
            this.keese = keese;
        }

        @Override
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                // Offset from the keese to the wanted spot; its length is the remaining distance,
                // used both for the stop test and to normalise the push below.
                Vec3 toWanted = new Vec3(this.f_24975_ - keese.m_20185_(), this.f_24976_ - keese.m_20186_(), this.f_24977_ - keese.m_20189_());
                double distance = toWanted.m_82553_();
                // Reached, or run into a block: stop, so a new spot is picked.
                if (distance < keese.m_20191_().m_82309_() || keese.f_19862_ || keese.f_19863_) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    // Halving the velocity on stop damps the built-up speed so the keese does not
                    // coast far past the spot.
                    keese.m_20256_(keese.m_20184_().m_82490_(0.5D));
                } else {
                    // The offset divided by its length is a unit vector, so each tick adds
                    // f_24978_ * 0.05 of speed toward the spot: 0.05 for a wander wish set with
                    // 1.0, 0.1 for a dive set with 2.0. The push adds to the existing velocity,
                    // which is why the keese keeps accelerating.
                    keese.m_20256_(keese.m_20184_().m_82549_(toWanted.m_82490_(this.f_24978_ * 0.05D / distance)));
                    // Faces the flight direction with atan2 of x over z in degrees, negated: a
                    // spot straight along +x gives atan2(1, 0) = 90 degrees, so a yaw of -90.
                    keese.m_146922_(-((float) Math.atan2(toWanted.f_82479_, toWanted.f_82481_)) * (180F / (float) Math.PI));
                    keese.f_20883_ = keese.m_146908_();
                }
            }
        }
    }

    /**
     * Picks a new spot up to 8 blocks away whenever the last one is reached or far behind.
     */
    public static class RandomFloatAroundGoal extends Goal {
        private final KeeseEntity keese;

        public RandomFloatAroundGoal(KeeseEntity keese) {
            this.keese = keese;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            MoveControl control = keese.m_21566_();
            // With no pending wish a new spot is always wanted.
            if (!control.m_24995_()) {
                return true;
            }
            double dx = control.m_25000_() - keese.m_20185_();
            double dy = control.m_25001_() - keese.m_20186_();
            double dz = control.m_25002_() - keese.m_20189_();
            double distanceSqr = dx * dx + dy * dy + dz * dz;
            // Otherwise a new spot is picked only within 1 block of the old one (squared distance
            // under 1) or more than 60 blocks from it, as 3600 = 60 * 60.
            return distanceSqr < 1.0D || distanceSqr > 3600.0D;
        }

        @Override
        public boolean m_8045_() {
            // Never continues: m_8056_ sets the wish once and the goal ends, leaving the move
            // control to fly it.
            return false;
        }

        @Override
        public void m_8056_() {
            RandomSource random = keese.m_217043_();
            // (r * 2 - 1) maps a roll r in 0..1 to -1..1, scaled to 8 blocks sideways and 4 up or
            // down; a roll of 0.75 on x gives +4 blocks.
            double x = keese.m_20185_() + (random.m_188501_() * 2.0F - 1.0F) * 8.0F;
            double y = keese.m_20186_() + (random.m_188501_() * 2.0F - 1.0F) * 4.0F;
            double z = keese.m_20189_() + (random.m_188501_() * 2.0F - 1.0F) * 8.0F;
            keese.m_21566_().m_6849_(x, y, z, 1.0D);
        }
    }

    /**
     * Dives at the target's eyes and hits it once on contact; the dive lasts while the attacking
     * flag set at its start is up.
     */
    public class FlyingAttackGoal extends Goal {

        public FlyingAttackGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = KeeseEntity.this.m_5448_();
            // Needs a live target and a one-in-m_186073_(40) random roll, and then only starts if
            // the m_20280_ value to the target is above 4.
            if (target != null && target.m_6084_() && KeeseEntity.this.f_19796_.m_188503_(this.m_186073_(40)) == 0) {
                return KeeseEntity.this.m_20280_(target) > 4D;
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            // Any of these failing ends the dive: the wish reached or dropped by the move control,
            // the flag lowered by a hit, or the target gone or no longer alive.
            return KeeseEntity.this.m_21566_().m_24995_() && isAttacking() && KeeseEntity.this.m_5448_() != null && KeeseEntity.this.m_5448_().m_6084_();
        }

        @Override
        public void m_8056_() {
            LivingEntity target = KeeseEntity.this.m_5448_();
            if (target != null) {
                Vec3 targetPos = target.m_146892_();
                // Aims at the target's eye position with speed 2, double the wander wish's speed.
                KeeseEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 2D);
            }
            // Raised even if the target was null, in which case m_8045_ ends the goal at its next
            // check.
            KeeseEntity.this.setAttacking(true);
        }

        @Override
        public void m_8041_() {
            // Lowers the flag however the dive ends, so clients no longer see the attack state.
            KeeseEntity.this.setAttacking(false);
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = KeeseEntity.this.m_5448_();
            if (target != null && isAttacking()) {
                // Contact test: the keese's box grown by 1.45 on each side must overlap the
                // target's box.
                if (KeeseEntity.this.m_20191_().m_82400_(1.45F).m_82381_(target.m_20191_())) {
                    KeeseEntity.this.m_7327_(target);
                    // Lowering the flag right after the hit makes m_8045_ fail at its next check,
                    // so one dive strikes at most once.
                    KeeseEntity.this.setAttacking(false);
                } else if (KeeseEntity.this.m_20280_(target) < 9.0D) {
                    Vec3 targetPos = target.m_146892_();
                    KeeseEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 2D);
                }
            }
        }
    }
}
