/*
 * Tests keese with diveUntil: it puts a keese five blocks from a player in a room and ticks until
 * a given sign of a hit shows, or returns null after 1200 ticks. Each variant is told apart by its
 * mark on the player. Further checks cover the burn count after a fire dive and a keese picking a
 * new spot after flying toward y 80.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.keese;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Predicate;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class KeeseTest {
    @Test
    void keeseDiveAtThePlayerAndTheVariantsBurnFreezeOrWeaken() {
        // A non-null player means the predicate held within 1200 ticks.
        assertTrue(diveUntil(ModEntityTypes.KEESE, p -> p.m_21223_() < p.m_21233_()) != null);
        assertTrue(diveUntil(ModEntityTypes.FIRE_KEESE, p -> p.m_20094_() > 0) != null);
        assertTrue(diveUntil(ModEntityTypes.ICE_KEESE, p -> p.m_146888_() > 0) != null);
        assertTrue(diveUntil(ModEntityTypes.ELECTRIC_KEESE, p -> p.m_21023_(MobEffects.f_19599_)) != null);
    }

    @Test
    void aDiveEndsWithItsHit() {
        ServerPlayer player = diveUntil(ModEntityTypes.FIRE_KEESE, p -> p.m_20094_() > 0);
        // The burn ticks are captured at the moment the hit was first seen.
        int burning = player.m_20094_();
        TestWorld.tick((ServerLevel) player.m_9236_(), 3);
        // Three more ticks lower the burn count by exactly 3, for example 100 becomes 97. So the
        // keese landed no further fire hit in those ticks.
        assertEquals(burning - 3, player.m_20094_());
    }

    @Test
    void aKeeseThatFliesIntoTheCeilingPicksANewSpot() {
        ServerLevel level = TestWorld.level();
        TestWorld.room(level, 6, 6);
        KeeseEntity keese = TestWorld.mob(level, ModEntityTypes.KEESE.get(), 0.5, 67, 0.5);
        // A movement target is set straight up at y 80, 13 blocks above the keese.
        keese.m_21566_().m_6849_(0.5, 80, 0.5, 1.0D);
        TestWorld.tick(level, 40);
        // After 40 ticks the wanted y must no longer be 80, so a different spot was chosen.
        assertNotEquals(80.0D, keese.m_21566_().m_25001_());
    }

    /** A keese 5 blocks from a player in a room; ticks until the player shows its hit (or gives up). */
    private static ServerPlayer diveUntil(RegistryObject<? extends EntityType<? extends KeeseEntity>> type, Predicate<ServerPlayer> hit) {
        ServerLevel level = TestWorld.level();
        TestWorld.room(level, 6, 6);
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        // Three blocks up and four along z, a distance of 5 (3-4-5).
        TestWorld.mob(level, type.get(), 0.5, 67, 4.5);
        for (int i = 0; i < 1200; i++) {
            level.tick();
            if (hit.test(player)) {
                return player;
            }
        }
        // Null means no hit was seen in 1200 ticks.
        return null;
    }
}
