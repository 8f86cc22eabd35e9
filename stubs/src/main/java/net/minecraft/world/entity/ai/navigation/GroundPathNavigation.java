// Stand-in for the host: Minecraft's GroundPathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Walking navigation: reached when close horizontally and within a step or so vertically. */
public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected double distanceSqrToTarget() {
        double h = sq(targetX - mob.m_20185_()) + sq(targetZ - mob.m_20189_());
        return Math.abs(targetY - mob.m_20186_()) < 1.5D ? h : h + sq(targetY - mob.m_20186_());
    }
}
