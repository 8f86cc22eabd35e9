// Stand-in for the host: Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Plain navigation: heads straight for a point or an entity, handing each step to the move control. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected double speedModifier;
    protected double targetX;
    protected double targetY;
    protected double targetZ;
    @Nullable
    protected Entity targetEntity;
    protected boolean active;
    private double lastX;
    private double lastY;
    private double lastZ;
    private int stuckTicks;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        // This is always true here; Minecraft's navigation computes a path and returns false when
        // it finds none.
        return begin(speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        if (entity == null || !entity.m_6084_()) return false;
        this.targetEntity = entity;
        this.targetX = entity.m_20185_();
        this.targetY = entity.m_20186_();
        this.targetZ = entity.m_20189_();
        return begin(speed);
    }

    private boolean begin(double speed) {
        this.speedModifier = speed;
        this.active = true;
        this.stuckTicks = 0;
        this.lastX = mob.m_20185_();
        this.lastY = mob.m_20186_();
        this.lastZ = mob.m_20189_();
        return true;
    }

    public void m_26573_() {
        this.active = false;
        this.targetEntity = null;
    }

    public boolean isDone() {
        return !active;
    }

    public void setSpeedModifier(double speed) {
        this.speedModifier = speed;
    }

    /**
     * The flag is ignored here; Minecraft hands it to its node evaluator so that paths may cross
     * water.
     */
    public void m_7008_(boolean canFloat) {
    }

    /** Squared distance to the goal as this kind of navigation measures it. */
    protected abstract double distanceSqrToTarget();

    protected double reachSqr() {
        double r = Math.max(0.5D, mob.m_20205_() / 2.0D + 0.25D);
        return r * r;
    }

    public void tick() {
        if (!active) return;
        if (targetEntity != null) {
            if (!targetEntity.m_6084_()) {
                m_26573_();
                return;
            }
            targetX = targetEntity.m_20185_();
            targetY = targetEntity.m_20186_();
            targetZ = targetEntity.m_20189_();
            double touch = (mob.m_20205_() + targetEntity.m_20205_()) / 2.0D;
            if (distanceSqrToTarget() > touch * touch) mob.m_21566_().m_6849_(targetX, targetY, targetZ, speedModifier);
        } else {
            if (distanceSqrToTarget() <= reachSqr()) {
                m_26573_();
                return;
            }
            // This steers straight at the point on each tick; Minecraft follows a computed path of
            // nodes around obstacles.
            mob.m_21566_().m_6849_(targetX, targetY, targetZ, speedModifier);
        }
        double moved = sq(mob.m_20185_() - lastX) + sq(mob.m_20186_() - lastY) + sq(mob.m_20189_() - lastZ);
        lastX = mob.m_20185_();
        lastY = mob.m_20186_();
        lastZ = mob.m_20189_();
        stuckTicks = moved < 1.0E-4D ? stuckTicks + 1 : 0;
        if (targetEntity == null && stuckTicks > 60) m_26573_();
    }

    protected static double sq(double v) {
        return v * v;
    }
}
