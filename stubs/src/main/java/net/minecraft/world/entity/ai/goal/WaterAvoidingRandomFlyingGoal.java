// Stand-in for the host: Minecraft's WaterAvoidingRandomFlyingGoal.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Flies to a random empty spot up to 8 blocks away and a few blocks up or down. */
public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    @Nullable
    protected Vec3 getPosition() {
        Level level = mob.m_9236_();
        BlockPos origin = mob.m_20183_();
        for (int i = 0; i < 10; i++) {
            // Any direction is tried here. Minecraft's goal favours spots in the direction the mob
            // faces.
            BlockPos pos = origin.m_7918_(mob.m_217043_().m_188503_(17) - 8, mob.m_217043_().m_188503_(7) - 2,
                    mob.m_217043_().m_188503_(17) - 8);
            if (level.m_46859_(pos)) return Vec3.m_82539_(pos);
        }
        return null;
    }
}
