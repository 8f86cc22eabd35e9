// Stand-in for the host: Minecraft's HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets whoever last hurt the mob, unless it is of an ignored class. */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private LivingEntity answered;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.m_21188_();
        // This compares the attacker rather than the hurt timestamp as Minecraft does, so a repeat
        // hit by the same attacker never restarts the goal.
        if (attacker == null || attacker == answered) return false;
        for (Class<?> ignored : toIgnoreDamage) {
            if (ignored.isInstance(attacker)) return false;
        }
        return conditions().ignoreLineOfSight().test(mob, attacker);
    }

    @Override
    public void m_8056_() {
        answered = mob.m_21188_();
        mob.m_6710_(answered);
    }
}
