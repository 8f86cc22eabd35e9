// Stand-in for the host: Minecraft's TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Keeps the mob's target while it stays attackable within the follow range; clears it on stop. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    protected double getFollowDistance() {
        return mob.attributeOr(Attributes.f_22277_, 16.0D);
    }

    protected TargetingConditions conditions() {
        TargetingConditions conditions = TargetingConditions.m_148352_().range(getFollowDistance());
        return mustSee ? conditions : conditions.ignoreLineOfSight();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        // Sight is tested on every call here when mustSee is set; Minecraft's goal lets the target
        // stay unseen for a number of ticks and also checks teams.
        return target != null && conditions().test(mob, target);
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
    }
}
