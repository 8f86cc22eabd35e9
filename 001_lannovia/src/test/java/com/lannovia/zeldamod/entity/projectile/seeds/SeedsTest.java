/*
 * Fires bomb seeds and deku nuts straight down at a korok in a small room. For a bomb seed the
 * korok must lose health, for a deku nut it must gain f_19613_, and in neither case may m_21234_
 * count up. hit() builds a fresh level for each shot and returns the korok after ten ticks.
 */
package com.lannovia.zeldamod.entity.projectile.seeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.mobs.friendly.KorokEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class SeedsTest {
    @Test
    void bombSeedsExplodeAndDekuNutsWeakenWhatTheyHitLeavingNoStuckArrowCount() {
        KorokEntity bombed = hit(ModEntityTypes.BOMB_SEED, 0.0D);
        assertTrue(bombed.m_21223_() < bombed.m_21233_());
        // The m_21234_ count must stay 0 after a seed hit.
        assertEquals(0, bombed.m_21234_());
        KorokEntity nutted = hit(ModEntityTypes.DEKU_NUT, 0.0D);
        assertTrue(nutted.m_21023_(MobEffects.f_19613_));
        assertEquals(0, nutted.m_21234_());
    }

    @Test
    void aBombSeedExplodesOnTheGroundNextToAMob() {
        // Aiming 1.5 blocks to the side in x lands the seed beside the korok, so only the
        // explosion can hurt it.
        KorokEntity near = hit(ModEntityTypes.BOMB_SEED, 1.5D);
        assertTrue(near.m_21223_() < near.m_21233_());
    }

    /** A seed fired straight down at a point beside a korok (0: at the korok) in a room. */
    private static KorokEntity hit(RegistryObject<? extends EntityType<? extends AbstractSeedProjectile>> type, double beside) {
        ServerLevel level = TestWorld.level();
        TestWorld.room(level, 6, 6);
        KorokEntity korok = TestWorld.mob(level, ModEntityTypes.KOROK.get(), 0.5, 64, 0.5);
        AbstractSeedProjectile seed = type.get().m_20615_(level);
        // The seed starts at y 67, three blocks above the korok at y 64, and is fired along (0,
        // -1, 0) at 1.5, with 0 as the last argument.
        seed.m_6027_(0.5 + beside, 67, 0.5);
        seed.m_6686_(0, -1, 0, 1.5F, 0);
        level.m_7967_(seed);
        TestWorld.tick(level, 10);
        // Within ten ticks the seed must be removed, whether or not it touched the korok.
        assertTrue(seed.m_213877_());
        return korok;
    }
}
