// Stand-in for the host: Minecraft's PiglinAi.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.player.Player;

public class PiglinAi {
    /** Piglins within 16 blocks of the player (that see the player, when asked) turn on the player. */
    public static void m_34873_(Player player, boolean requireLineOfSight) {
        if (player.m_7500_() || player.m_5833_()) return;
        for (Piglin piglin : player.m_9236_().m_45976_(Piglin.class, player.m_20191_().m_82400_(16.0D))) {
            // Minecraft angers only idle piglins, through anger memory rather than the target.
            if (piglin.m_6084_() && (!requireLineOfSight || piglin.m_142582_(player))) piglin.m_6710_(player);
        }
    }
}
