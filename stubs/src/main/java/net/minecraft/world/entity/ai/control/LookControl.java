// Stand-in for the host: Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head toward a point for a couple of ticks after each request. */
public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMax, float xMax) {
        double y = entity instanceof LivingEntity ? entity.m_20188_() : entity.m_20227_(0.5D);
        m_24950_(entity.m_20185_(), y, entity.m_20189_(), yMax, xMax);
    }

    public void setLookAt(double x, double y, double z) {
        // Fixed 10 and 40 here; Minecraft asks the mob for its head turn speed and maximum head
        // pitch.
        m_24950_(x, y, z, 10.0F, 40.0F);
    }

    public void m_24950_(double x, double y, double z, float yMax, float xMax) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.yMaxRotSpeed = yMax;
        this.xMaxRotAngle = xMax;
        this.lookAtCooldown = 2;
    }

    /**
     * Unlike Minecraft, pitch is not reset to zero at the start of each tick.
     */
    public void tick() {
        if (lookAtCooldown > 0) {
            lookAtCooldown--;
            double dx = wantedX - mob.m_20185_();
            double dy = wantedY - mob.m_20188_();
            double dz = wantedZ - mob.m_20189_();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (horizontal > 1.0E-5D || Math.abs(dy) > 1.0E-5D) {
                float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
                float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
                mob.setYHeadRot(MoveControl.rotlerp(mob.m_6080_(), yaw, yMaxRotSpeed));
                mob.m_146926_(MoveControl.rotlerp(mob.m_146909_(), pitch, xMaxRotAngle));
            }
        } else {
            mob.setYHeadRot(MoveControl.rotlerp(mob.m_6080_(), mob.f_20883_, 10.0F));
        }
    }
}
