// Stand-in for the host: Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Now and then (1 in randomInterval) targets the nearest attackable entity of a class in range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable
    private final Predicate<LivingEntity> selector;
    @Nullable
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
                                       @Nullable Predicate<LivingEntity> selector) {
        // mustReach is ignored here; Minecraft's target goals also require a path to the candidate
        // when it is set.
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = m_186073_(randomInterval);
        this.selector = selector;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) return false;
        double range = getFollowDistance();
        target = null;
        double best = Double.MAX_VALUE;
        for (T e : mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(range, 4.0D, range),
                e -> conditions().selector(selector).test(mob, e))) {
            double d = mob.m_20280_(e);
            if (d < best) {
                best = d;
                target = e;
            }
        }
        return target != null;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
    }
}
