// Stand-in for the host: Minecraft's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Who may be picked as a target: alive, in range, passing the selector; combat skips creative players. */
public class TargetingConditions {
    private final boolean combat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    @Nullable
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) {
        this.combat = combat;
    }

    public static TargetingConditions m_148352_() {
        return new TargetingConditions(true);
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        this.checkLineOfSight = false;
        return this;
    }

    /** Whether the attacker (may be null) could target the given entity. */
    public boolean test(@Nullable LivingEntity attacker, LivingEntity target) {
        if (target == null || attacker == target) return false;
        if (!target.m_6084_() || target.m_5833_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (combat) {
            if (!target.m_5789_()) return false;
            if (target instanceof Player player && player.m_7500_()) return false;
        }
        if (attacker != null) {
            if (combat && target.m_20147_() && target instanceof Player) return false;
            // Range here is plain distance; Minecraft scales it by the target's visibility, keeps
            // a minimum of 2, and in combat also checks teams and whether the attacker can attack
            // that type.
            if (range > 0.0D && attacker.m_20280_(target) > range * range) return false;
            if (checkLineOfSight && !attacker.m_142582_(target)) return false;
        }
        return true;
    }
}
