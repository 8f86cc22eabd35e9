// Stand-in for the host: Minecraft's RangedBowAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

/** With a bow in hand: approach to range, draw for 20 ticks, shoot, wait the interval, draw again. */
public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadiusSqr;
    private int attackTime = -1;
    private int seeTime;
    private int drawTicks;

    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    protected boolean isHoldingBow() {
        return mob.m_21205_().m_41720_() instanceof BowItem || mob.m_21206_().m_41720_() instanceof BowItem;
    }

    @Override
    public boolean m_8036_() {
        return mob.m_5448_() != null && mob.m_5448_().m_6084_() && isHoldingBow();
    }

    @Override
    public boolean m_8045_() {
        return (m_8036_() || !mob.m_21573_().isDone()) && isHoldingBow();
    }

    @Override
    public void m_8056_() {
        mob.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        mob.m_21561_(false);
        seeTime = 0;
        attackTime = -1;
        drawTicks = 0;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        double distSqr = mob.m_20280_(target);
        boolean canSee = mob.m_142582_(target);
        if (canSee != seeTime > 0) seeTime = 0;
        seeTime += canSee ? 1 : -1;
        // Minecraft's goal strafes and backs away from close targets here; this stub only halts
        // the mob once it is in range with 20 ticks of sight.
        if (distSqr <= attackRadiusSqr && seeTime >= 20) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().setLookAt(target, 30.0F, 30.0F);
        // The draw is counted in drawTicks alone, so the mob never starts using the bow;
        // Minecraft's goal makes the mob use the bow and reads its use ticks.
        if (drawTicks > 0) {
            if (!canSee && seeTime < -60) {
                drawTicks = 0;
            } else if (canSee && drawTicks >= 20) {
                float f = drawTicks / 20.0F;
                float power = Math.min(1.0F, (f * f + f * 2.0F) / 3.0F);
                drawTicks = 0;
                mob.m_6504_(target, power);
                attackTime = attackIntervalMin;
            } else {
                drawTicks++;
            }
        } else if (--attackTime <= 0 && seeTime >= -60) {
            drawTicks = 1;
        }
    }
}
