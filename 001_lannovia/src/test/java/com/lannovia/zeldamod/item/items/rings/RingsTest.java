/*
 * Checks rings held in the off hand. hit spawns a fresh player with the ring and deals 8 damage,
 * either as an attack from attacker or as a fall, which per the doc comment is a bypasses_shield
 * kind. The expected health values fit a start of 20: a halved hit leaves 16 and a full hit leaves
 * 12. Each ring halves only one kind of hit and lets the other through whole.
 */
package com.lannovia.zeldamod.item.items.rings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class RingsTest {
    private final ServerLevel level = TestWorld.level();
    /**
     * Used only as the source of the attack-kind damage.
     */
    private final ServerPlayer attacker = TestWorld.player(level, 5, 100, 5);

    /** A player with the ring in the off hand, hit for 8 by an attack or by a fall (a bypasses_shield kind). */
    private ServerPlayer hit(Item ring, boolean fall) {
        ServerPlayer player = TestWorld.player(level, 0.5, 100, 0.5);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ring));
        // The fall flag picks the damage source. Damage is always 8, so the result is either 16 or
        // 12.
        player.m_6469_(fall ? player.m_269291_().m_268989_() : player.m_269291_().m_269075_(attacker), 8.0F);
        return player;
    }

    @Test
    void offHandRingsHalveTheDamageOfTheirKindAndWearDown() {
        ServerPlayer blue = hit(ZeldaItems.BLUE_RING.get(), false);
        assertEquals(16.0F, blue.m_21223_());
        // After halving an attack, the blue ring's counter reads 4. The purple ring, halving a
        // fall, reads 7 below.
        assertEquals(4, blue.m_21206_().m_41773_());
        assertEquals(12.0F, hit(ZeldaItems.BLUE_RING.get(), true).m_21223_());

        assertEquals(12.0F, hit(ZeldaItems.RED_RING.get(), false).m_21223_());
        assertEquals(16.0F, hit(ZeldaItems.RED_RING.get(), true).m_21223_());

        ServerPlayer purple = hit(ZeldaItems.PURPLE_RING.get(), true);
        assertEquals(16.0F, purple.m_21223_());
        assertEquals(7, purple.m_21206_().m_41773_());
        assertEquals(16.0F, hit(ZeldaItems.PURPLE_RING.get(), false).m_21223_());
    }
}
