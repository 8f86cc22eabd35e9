// Stand-in for the host: Minecraft's JumpControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** A jump asked for this tick: a leap from the ground, or a stroke upward in water or lava. */
public class JumpControl {
    private final Mob mob;
    private boolean jump;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    public void jump() {
        this.jump = true;
    }

    public void tick() {
        // Minecraft just passes the flag to setJumping.
        if (!jump) return;
        jump = false;
        Vec3 d = mob.m_20184_();
        if (mob.m_20069_() || mob.m_20077_()) {
            mob.m_20334_(d.f_82479_, d.f_82480_ + 0.04D, d.f_82481_);
        } else if (mob.m_20096_()) {
            mob.m_20334_(d.f_82479_, 0.42D, d.f_82481_);
            mob.m_6853_(false);
        }
    }
}
