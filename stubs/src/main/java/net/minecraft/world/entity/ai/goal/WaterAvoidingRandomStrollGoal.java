// Stand-in for the host: Minecraft's WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Every so often walks to a random nearby spot whose feet block is empty (so never into water). */
public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected final double speedModifier;
    protected int interval = 120;
    protected final float probability;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 0.001F);
    }

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.probability = probability;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(m_186073_(interval)) != 0) return false;
        Vec3 pos = getPosition();
        if (pos == null) return false;
        wantedX = pos.f_82479_;
        wantedY = pos.f_82480_;
        wantedZ = pos.f_82481_;
        return true;
    }

    /** A random empty spot up to 10 blocks away on the mob's level, standing on something. */
    @Nullable
    protected Vec3 getPosition() {
        Level level = mob.m_9236_();
        BlockPos origin = mob.m_20183_();
        for (int i = 0; i < 10; i++) {
            // Only the mob's own height is tried here and probability is never read; Minecraft's
            // goal searches up and down and heads for land when the mob is in water.
            BlockPos pos = origin.m_7918_(mob.m_217043_().m_188503_(21) - 10, 0, mob.m_217043_().m_188503_(21) - 10);
            if (level.m_46859_(pos) && !level.m_46859_(pos.m_7495_())) return Vec3.m_82539_(pos);
        }
        return null;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().isDone();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().moveTo(wantedX, wantedY, wantedZ, speedModifier);
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
