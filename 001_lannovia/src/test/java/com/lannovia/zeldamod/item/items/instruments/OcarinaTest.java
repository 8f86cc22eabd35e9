/*
 * Exercises the ocarina with one player near the origin of a shared level. A plain use plays a
 * sound. Using it on certain blocks through play triggers songs, whose effects are then read back
 * from the block, the level or the player. play places the given block at pos and clicks its top
 * face, so each call replaces whatever the last song left there.
 */
package com.lannovia.zeldamod.item.items.instruments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class OcarinaTest {
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
    private final BlockPos pos = new BlockPos(0, 64, 2);

    private void play(Block on) {
        level.m_46597_(pos, on.m_49966_());
        TestWorld.useOn(player, pos, Direction.UP);
    }

    @Test
    void notesAndTheSoaringSongToTheRespawnPoint() {
        Item ocarina = ZeldaItems.OCARINA.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ocarina));
        ocarina.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The level's sounds collection records what was played, so the check is on that record.
        assertTrue(level.sounds.contains(ModSounds.OCARINA.get()));

        // The respawn point (10, 70, -5) is what the position checks after the owl statue song
        // compare against.
        player.setRespawnPosition(Level.f_46428_, new BlockPos(10, 70, -5), 0.0F);
        play(ZeldaBlocks.OWL_STATUE.get());
        assertTrue(player.m_21023_(MobEffects.f_19604_));
        assertTrue(player.m_6117_());
        // The song is held for 20 ticks before release.
        TestWorld.tick(level, 20);
        player.m_5810_();
        // x and z are the respawn block coordinates plus 0.5, the block centre. y is 70 plus 0.6,
        // compared with a tolerance because 70.6 is not exact as a double.
        assertEquals(10.5, player.m_20185_());
        assertEquals(70.6, player.m_20186_(), 1.0E-9);
        assertEquals(-4.5, player.m_20189_());
    }

    @Test
    void songsOnTimeBlockSunStoneNoteStoneAndGraves() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.OCARINA.get()));
        play(ZeldaBlocks.TIME_BLOCK.get());
        // A time block becomes a ghost block, and a second use on the ghost restores it, so the
        // two states toggle.
        assertTrue(level.m_8055_(pos).m_60713_(ZeldaBlocks.TIME_BLOCK_GHOST.get()));
        // useOn is called directly rather than play, so the ghost block is not overwritten before
        // the second song.
        TestWorld.useOn(player, pos, Direction.UP);
        assertTrue(level.m_8055_(pos).m_60713_(ZeldaBlocks.TIME_BLOCK.get()));

        play(ZeldaBlocks.SUN_STONE.get());
        assertTrue(level.m_46462_());
        // A second use on the sun stone flips the earlier result back.
        TestWorld.useOn(player, pos, Direction.UP);
        assertTrue(level.m_46461_());

        play(ZeldaBlocks.NOTE_STONE.get());
        // The note stone turns both conditions on together and off together.
        assertTrue(level.m_46471_() && level.m_46470_());
        TestWorld.useOn(player, pos, Direction.UP);
        assertTrue(!level.m_46471_() && !level.m_46470_());

        Block[] graves = {ZeldaBlocks.DEKU_GRAVE.get(), ZeldaBlocks.GORON_GRAVE.get(), ZeldaBlocks.ZORA_GRAVE.get()};
        Item[] masks = {ZeldaItems.DEKU_MASK.get(), ZeldaItems.GORON_MASK.get(), ZeldaItems.ZORA_MASK.get()};
        // Graves and masks are paired by index. Each grave block disappears and yields exactly one
        // of its mask, and play places each grave fresh at pos.
        for (int i = 0; i < 3; i++) {
            play(graves[i]);
            assertTrue(level.m_8055_(pos).isAir());
            assertEquals(1, player.m_150109_().countItem(masks[i]));
        }
    }
}
