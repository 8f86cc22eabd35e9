// Stand-in for the host: Minecraft's MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Walks the mob straight toward the wanted position; the wish lasts one tick unless set again. */
public class MoveControl {
    protected final Mob mob;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected Operation f_24981_ = Operation.WAIT;
    protected boolean movedLastTick;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public boolean m_24995_() {
        return f_24981_ == Operation.MOVE_TO;
    }

    public double m_25000_() { return f_24975_; }
    public double m_25001_() { return f_24976_; }
    public double m_25002_() { return f_24977_; }

    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        this.f_24981_ = Operation.MOVE_TO;
    }

    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) {
            if (movedLastTick) {
                Vec3 d = mob.m_20184_();
                mob.m_20334_(0.0D, d.f_82480_, 0.0D);
                movedLastTick = false;
            }
            return;
        }
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - mob.m_20185_();
        double dy = f_24976_ - mob.m_20186_();
        double dz = f_24977_ - mob.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal < 1.0E-3D) {
            movedLastTick = true;
            return;
        }
        double speed = f_24978_ * mob.attributeOr(Attributes.f_22279_, 0.25D);
        double step = Math.min(speed, horizontal);
        Vec3 d = mob.m_20184_();
        // Sets horizontal velocity directly, capped at the distance left; Minecraft's control sets
        // the mob's speed and forward input instead.
        mob.m_20334_(dx / horizontal * step, d.f_82480_, dz / horizontal * step);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        mob.m_146922_(rotlerp(mob.m_146908_(), yaw, 90.0F));
        mob.f_20883_ = mob.m_146908_();
        // Minecraft compares the rise with the mob's step height, not a fixed 0.5.
        if (dy > 0.5D && horizontal < Math.max(1.0D, mob.m_20205_())) mob.getJumpControl().jump();
        movedLastTick = true;
    }

    /** Turns from one angle toward another by at most the given step, in degrees. */
    protected static float rotlerp(float from, float to, float maxStep) {
        float diff = wrapDegrees(to - from);
        if (diff > maxStep) diff = maxStep;
        if (diff < -maxStep) diff = -maxStep;
        // Minecraft also wraps the result into 0 to 360; this stub does not.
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
