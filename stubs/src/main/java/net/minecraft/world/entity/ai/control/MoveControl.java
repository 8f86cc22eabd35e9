// Stand-in for the host: Minecraft's MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Walks the mob straight toward the wanted position; the wish lasts one tick unless set again. */
public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected Operation operation = Operation.WAIT;
    protected boolean movedLastTick;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public boolean m_24995_() {
        return operation == Operation.MOVE_TO;
    }

    public double getSpeedModifier() { return speedModifier; }
    public double getWantedX() { return wantedX; }
    public double getWantedY() { return wantedY; }
    public double getWantedZ() { return wantedZ; }

    public void m_6849_(double x, double y, double z, double speed) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speed;
        this.operation = Operation.MOVE_TO;
    }

    public void tick() {
        if (operation != Operation.MOVE_TO) {
            if (movedLastTick) {
                Vec3 d = mob.m_20184_();
                mob.m_20334_(0.0D, d.f_82480_, 0.0D);
                movedLastTick = false;
            }
            return;
        }
        operation = Operation.WAIT;
        double dx = wantedX - mob.m_20185_();
        double dy = wantedY - mob.m_20186_();
        double dz = wantedZ - mob.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal < 1.0E-3D) {
            movedLastTick = true;
            return;
        }
        double speed = speedModifier * mob.attributeOr(Attributes.f_22279_, 0.25D);
        double step = Math.min(speed, horizontal);
        Vec3 d = mob.m_20184_();
        mob.m_20334_(dx / horizontal * step, d.f_82480_, dz / horizontal * step);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        mob.m_146922_(rotlerp(mob.m_146908_(), yaw, 90.0F));
        mob.f_20883_ = mob.m_146908_();
        if (dy > 0.5D && horizontal < Math.max(1.0D, mob.m_20205_())) mob.getJumpControl().jump();
        movedLastTick = true;
    }

    /** Turns from one angle toward another by at most the given step, in degrees. */
    protected static float rotlerp(float from, float to, float maxStep) {
        float diff = wrapDegrees(to - from);
        if (diff > maxStep) diff = maxStep;
        if (diff < -maxStep) diff = -maxStep;
        return from + diff;
    }

    protected static float wrapDegrees(float angle) {
        float a = angle % 360.0F;
        if (a >= 180.0F) a -= 360.0F;
        if (a < -180.0F) a += 360.0F;
        return a;
    }

    public enum Operation {
        WAIT,
        MOVE_TO,
        STRAFE,
        JUMPING
    }
}
