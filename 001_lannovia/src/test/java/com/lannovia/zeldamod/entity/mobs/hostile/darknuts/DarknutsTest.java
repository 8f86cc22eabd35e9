package com.lannovia.zeldamod.entity.mobs.hostile.darknuts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/**
 * Spawns each of the three knight types in its own room and checks its main-hand weapon and
 * starting health: 30, 45 and 54. It then runs 100 ticks and asserts the player four blocks away
 * was hurt.
 */
class DarknutsTest {
    @Test
    void knightsSpawnWithTheirWeaponAndStatsAndHitInMelee() {
        check(ModEntityTypes.DARK_NUT, Items.f_42425_, 30.0F);
        check(ModEntityTypes.DARK_KNIGHT, Items.f_42383_, 45.0F);
        check(ModEntityTypes.IRON_KNUCKLE, Items.f_42425_, 54.0F);
    }

    private static void check(RegistryObject<? extends EntityType<? extends Monster>> type, Item weapon, float health) {
        // A fresh level for each call, so the knights never share a room or a player.
        ServerLevel level = TestWorld.level();
        TestWorld.room(level, 6, 6);
        ServerPlayer player = TestWorld.player(level, 4.5, 64, 0.5);
        Monster knight = TestWorld.mob(level, type.get(), 0.5, 64, 0.5);
        assertSame(weapon, knight.m_21205_().m_41720_());
        assertEquals(health, knight.m_21223_());
        TestWorld.tick(level, 100);
        // The message uses the RegistryObject's own text to name the type that failed.
        assertTrue(player.m_21223_() < player.m_21233_(), type + " never hit the player");
    }
}
