// Stand-in for the host: Minecraft's MoveToBlockGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

/** Now and then finds the nearest valid block within range and walks to it. */
public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick;
    protected int f_25601_;
    private int maxStayTicks;
    protected BlockPos f_25602_ = new BlockPos(0, 0, 0);
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);

    @Override
    public boolean m_8036_() {
        if (nextStartTick > 0) {
            nextStartTick--;
            return false;
        }
        nextStartTick = nextStartTick(mob);
        return findNearestBlock();
    }

    protected int nextStartTick(PathfinderMob mob) {
        return m_186073_(200 + mob.m_217043_().m_188503_(200));
    }

    @Override
    public boolean m_8045_() {
        return f_25601_ >= -maxStayTicks && f_25601_ <= 1200 && m_6465_(mob.m_9236_(), f_25602_);
    }

    @Override
    public void m_8056_() {
        moveMobToBlock();
        f_25601_ = 0;
        maxStayTicks = mob.m_217043_().m_188503_(mob.m_217043_().m_188503_(1200) + 1200) + 1200;
    }

    protected void moveMobToBlock() {
        BlockPos t = m_6669_();
        mob.m_21573_().moveTo(t.m_123341_() + 0.5D, t.m_123342_(), t.m_123343_() + 0.5D, speedModifier);
    }

    public double acceptedDistance() {
        return 1.0D;
    }

    protected BlockPos m_6669_() {
        return f_25602_.m_7494_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        BlockPos t = m_6669_();
        double dx = t.m_123341_() + 0.5D - mob.m_20185_();
        double dy = t.m_123342_() - mob.m_20186_();
        double dz = t.m_123343_() + 0.5D - mob.m_20189_();
        double accepted = acceptedDistance();
        // Horizontal reach plus a 1.5 height window; Minecraft tests distance from the block's
        // center and also records whether the target was reached.
        if (dx * dx + dz * dz > accepted * accepted || Math.abs(dy) > 1.5D) {
            f_25601_++;
            if (m_8064_()) mob.m_21573_().moveTo(t.m_123341_() + 0.5D, t.m_123342_(), t.m_123343_() + 0.5D, speedModifier);
        } else {
            f_25601_--;
        }
    }

    public boolean m_8064_() {
        return f_25601_ % 40 == 0;
    }

    /** Nearest block in the search box for which m_6465_ holds; remembered in f_25602_. */
    protected boolean findNearestBlock() {
        // Picks the lowest straight-line distance over the whole box; Minecraft scans outward in
        // rings layer by layer, takes the first match and skips blocks outside the mob's home
        // restriction.
        BlockPos origin = mob.m_20183_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (int dy = -verticalSearchRange; dy <= verticalSearchRange; dy++) {
            for (int dx = -searchRange; dx <= searchRange; dx++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    double d = dx * dx + dy * dy + dz * dz;
                    if (d < bestDist && m_6465_(mob.m_9236_(), pos)) {
                        bestDist = d;
                        best = pos;
                    }
                }
            }
        }
        if (best == null) return false;
        f_25602_ = best;
        return true;
    }
}
