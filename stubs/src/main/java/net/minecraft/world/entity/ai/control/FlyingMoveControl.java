// Stand-in for the host: Minecraft's FlyingMoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Flies the mob straight toward the wanted position in three dimensions, without gravity. */
public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) {
            if (!hoversInPlace) mob.m_20242_(false);
            if (movedLastTick) {
                mob.m_20334_(0.0D, hoversInPlace ? 0.0D : mob.m_20184_().f_82480_, 0.0D);
                movedLastTick = false;
            }
            return;
        }
        f_24981_ = Operation.WAIT;
        mob.m_20242_(true);
        double dx = f_24975_ - mob.m_20185_();
        double dy = f_24976_ - mob.m_20186_();
        double dz = f_24977_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        movedLastTick = true;
        if (dist < 1.0E-3D) {
            mob.m_20334_(0.0D, 0.0D, 0.0D);
            return;
        }
        double base = mob.m_20096_() ? mob.attributeOr(Attributes.f_22279_, 0.25D) : mob.attributeOr(Attributes.f_22280_, 0.4D);
        double step = Math.min(f_24978_ * base, dist);
        // Writes the velocity directly, capped at the distance left; Minecraft's control instead
        // sets the mob's speed and its forward and vertical inputs for the travel step.
        mob.m_20256_(new Vec3(dx / dist * step, dy / dist * step, dz / dist * step));
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal > 1.0E-3D) {
            float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
            mob.m_146922_(rotlerp(mob.m_146908_(), yaw, 90.0F));
            mob.f_20883_ = mob.m_146908_();
        }
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        mob.m_146926_(rotlerp(mob.m_146909_(), pitch, maxTurn));
    }
}
