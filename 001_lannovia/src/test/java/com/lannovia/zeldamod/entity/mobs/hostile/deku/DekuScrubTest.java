/*
 * Tests Deku scrubs: each kind spawns with a slingshot and must hurt the player within 400 ticks,
 * by at most 4 health, which marks a seed's hit rather than melee. A second test shows a scrub
 * ignores a player wearing the Deku mask and leaves it unhurt.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.deku;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class DekuScrubTest {
    @Test
    void scrubsShootSeedsFromTheirSlingshot() {
        for (RegistryObject<? extends EntityType<? extends DekuScrubEntity>> type : new RegistryObject[] {ModEntityTypes.DEKU, ModEntityTypes.DEKU_MAD}) {
            ServerLevel level = TestWorld.level();
            TestWorld.room(level, 6, 6);
            ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
            DekuScrubEntity scrub = TestWorld.mob(level, type.get(), 4.5, 64, 0.5);
            assertSame(ZeldaItems.SLINGSHOT.get(), scrub.m_21205_().m_41720_());
            // Ticks until the first damage, so only one hit is measured.
            for (int i = 0; i < 400 && player.m_21223_() == player.m_21233_(); i++) {
                level.tick();
            }
            assertTrue(player.m_21223_() < player.m_21233_(), type.getId() + " never hit the player");
            // Because the loop stops at the first loss, the gap from full health is the size of
            // that single hit.
            assertTrue(player.m_21223_() >= player.m_21233_() - 4.0F, "a seed's hit, not the scrub's melee one");
        }
    }

    @Test
    void aDekuMaskNextToTheScrubMakesItWatchInstead() {
        ServerLevel level = TestWorld.level();
        TestWorld.room(level, 6, 6);
        ServerPlayer masked = TestWorld.player(level, 0.5, 64, 0.5);
        // Only this player wears the mask.
        masked.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZeldaItems.DEKU_MASK.get()));
        // A second, unmasked player stands on a block at y 1, about 62 blocks below the others.
        level.m_46597_(new BlockPos(2, 1, 1), Blocks.f_49992_.m_49966_());
        TestWorld.player(level, 2.5, 2, 1.5);
        DekuScrubEntity scrub = TestWorld.mob(level, ModEntityTypes.DEKU.get(), 4.5, 64, 0.5);
        TestWorld.tick(level, 300);
        // After 300 ticks the scrub has no target, and the masked player keeps full health.
        assertNull(scrub.m_5448_());
        assertEquals(masked.m_21233_(), masked.m_21223_());
    }
}
