// Stand-in for the host: Minecraft's MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

/** Chases the target and hits it when in reach, once every 20 ticks. */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;
    private int ticksUntilNextPathRecalculation;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        // Builds no path and has no 20-tick check cooldown; Minecraft starts only with a path or
        // the target in reach.
        return target != null && target.m_6084_() && !ignored(target);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_() || ignored(target)) return false;
        if (!followingTargetEvenIfNotSeen) return !mob.m_21573_().isDone();
        // Minecraft also stops when the target lies outside the mob's home restriction.
        return true;
    }

    private static boolean ignored(LivingEntity target) {
        return target instanceof Player player && (player.m_5833_() || player.m_7500_());
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier);
        mob.m_21561_(true);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity target = mob.m_5448_();
        if (target != null && ignored(target)) mob.m_6710_(null);
        mob.m_21561_(false);
        mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().setLookAt(target, 30.0F, 30.0F);
        ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
        if (ticksUntilNextPathRecalculation == 0 && (followingTargetEvenIfNotSeen || mob.m_142582_(target))) {
            ticksUntilNextPathRecalculation = 4 + mob.m_217043_().m_188503_(7);
            mob.m_21573_().m_5624_(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        checkAndPerformAttack(target, mob.m_20280_(target));
    }

    protected void checkAndPerformAttack(LivingEntity target, double distSqr) {
        if (distSqr <= getAttackReachSqr(target) && ticksUntilNextAttack <= 0) {
            resetAttackCooldown();
            // Minecraft also swings the main hand before the hit; this stub does not.
            mob.m_7327_(target);
        }
    }

    protected void resetAttackCooldown() {
        ticksUntilNextAttack = adjustedTickDelay(20);
    }

    protected double getAttackReachSqr(LivingEntity target) {
        double w = mob.m_20205_() * 2.0F;
        return w * w + target.m_20205_();
    }
}
