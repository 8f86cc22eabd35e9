// Stand-in for the host: Minecraft's AvoidEntityGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Runs straight away from the nearest entity of a kind within range; faster while it is close. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    @Nullable
    protected T toAvoid;
    protected final float maxDist;
    protected final Class<T> avoidClass;
    private final TargetingConditions avoidEntityTargeting;
    private double fleeX;
    private double fleeY;
    private double fleeZ;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        // Minecraft's version also skips creative and spectator players by default; this one does
        // not.
        this(mob, avoidClass, e -> true, maxDist, walkSpeedModifier, sprintSpeedModifier);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> predicate, float maxDist,
                           double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.avoidEntityTargeting = TargetingConditions.m_148352_().range(maxDist).selector(predicate);
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        toAvoid = null;
        double best = Double.MAX_VALUE;
        for (T e : mob.m_9236_().m_6443_(avoidClass, mob.m_20191_().m_82377_(maxDist, 3.0D, maxDist),
                e -> avoidEntityTargeting.test(mob, e))) {
            double d = mob.m_20280_(e);
            if (d < best) {
                best = d;
                toAvoid = e;
            }
        }
        if (toAvoid == null) return false;
        double dx = mob.m_20185_() - toAvoid.m_20185_();
        double dz = mob.m_20189_() - toAvoid.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0E-4D) {
            double a = mob.m_217043_().m_188500_() * Math.PI * 2.0D;
            dx = Math.cos(a);
            dz = Math.sin(a);
            len = 1.0D;
        }
        // A straight-line point 8 to 16 blocks off at the same height, unchecked; Minecraft picks
        // a random reachable spot and fails when none is found or it lies nearer the threat.
        double run = 8.0D + mob.m_217043_().m_188503_(9);
        fleeX = mob.m_20185_() + dx / len * run;
        fleeY = mob.m_20186_();
        fleeZ = mob.m_20189_() + dz / len * run;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().isDone();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().moveTo(fleeX, fleeY, fleeZ, walkSpeedModifier);
    }

    @Override
    public void m_8041_() {
        toAvoid = null;
    }

    @Override
    public void m_8037_() {
        if (toAvoid == null) return;
        mob.m_21573_().setSpeedModifier(mob.m_20280_(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier);
    }
}
