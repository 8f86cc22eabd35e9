/*
 * Spawns a korok and a skulltula four blocks apart through TestWorld.mob and checks the values
 * they spawn with. The korok has 8 health; the skulltula has 16 health, 6 for one attribute and a
 * specific mob type.
 */
package com.lannovia.zeldamod.entity.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class KorokSkulltulaTest {
    @Test
    void koroksAndSkulltulasSpawnWithTheirAttributes() {
        ServerLevel level = TestWorld.level();
        Mob korok = TestWorld.mob(level, ModEntityTypes.KOROK.get(), 0.5, 64, 0.5);
        Mob skulltula = TestWorld.mob(level, ModEntityTypes.SKULLTULA.get(), 4.5, 64, 0.5);
        assertEquals(8.0F, korok.m_21223_());
        assertEquals(16.0F, skulltula.m_21223_());
        assertEquals(6.0D, skulltula.m_21133_(Attributes.f_22284_));
        assertEquals(MobType.f_21642_, skulltula.m_6336_());
    }
}
