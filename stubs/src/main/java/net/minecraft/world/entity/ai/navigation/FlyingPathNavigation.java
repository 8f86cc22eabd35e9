// Stand-in for the host: Minecraft's FlyingPathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Flying navigation: straight line in three dimensions. */
public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /**
     * Both flags are ignored here, unlike Minecraft, which keeps them.
     */
    public void m_26440_(boolean canOpenDoors) { }
    public void m_26443_(boolean canPassDoors) { }

    @Override
    protected double distanceSqrToTarget() {
        return sq(targetX - mob.m_20185_()) + sq(targetY - mob.m_20186_()) + sq(targetZ - mob.m_20189_());
    }
}
