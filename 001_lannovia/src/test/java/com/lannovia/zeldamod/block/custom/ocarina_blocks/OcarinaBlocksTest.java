/*
 * Checks the two ocarina-switched blocks and the brown bricks. For MASK and ZELDA_STONE, an
 * ocarina use flips the lit property, drives the neighbour signal to 15 or 0 and puts the ocarina
 * on cooldown, and a use during the cooldown must not flip it. Brown bricks answer only when
 * TRUTH_MASK is worn on the head, not when it is held.
 */
package com.lannovia.zeldamod.block.custom.ocarina_blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.Test;

class OcarinaBlocksTest {
    private final ServerLevel level = TestWorld.level();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @Test
    void ocarinaTogglesMaskBlockAndZeldaStonePower() {
        for (Block block : new Block[]{ZeldaBlocks.MASK.get(), ZeldaBlocks.ZELDA_STONE.get()}) {
            level.m_7471_(pos, false);
            TestWorld.place(level, pos, block);
            // A new player for each block, so the first block's cooldown never carries over to the
            // second pass.
            ServerPlayer player = TestWorld.player(level, 0.5, 64, 2.5);
            ItemStack ocarina = new ItemStack(ZeldaItems.OCARINA.get());
            TestWorld.click(player, pos, ocarina);
            assertTrue(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61448_));
            // The signal is read at pos.m_122029_(), the neighbour beside the block, and is 15
            // while on.
            assertEquals(15, level.getBestNeighborSignal(pos.m_122029_()));
            // The first use starts the ocarina's cooldown for this player.
            assertTrue(player.m_36335_().m_41519_(ZeldaItems.OCARINA.get()));

            TestWorld.click(player, pos, ocarina);
            // A second use straight away must leave the block on.
            assertTrue(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61448_), "toggled again while on cooldown");
            // 250 ticks outlasts the cooldown, so the next use turns the block off and the signal
            // drops to 0.
            TestWorld.tick(level, 250);
            TestWorld.click(player, pos, ocarina);
            assertFalse(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61448_));
            assertEquals(0, level.getBestNeighborSignal(pos.m_122029_()));
        }
    }

    @Test
    void brownBricksAnswerOnlyTheTruthMaskWorn() {
        TestWorld.place(level, pos, ZeldaBlocks.BROWN_BRICKS.get());
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 2.5);
        // Holding the mask is not enough: FAIL, and no BROWN_BRICKS sound is recorded.
        assertEquals(InteractionResult.FAIL, TestWorld.click(player, pos, new ItemStack(ZeldaItems.TRUTH_MASK.get())));
        assertFalse(level.sounds.contains(ModSounds.BROWN_BRICKS.get()));

        // Worn in the HEAD slot, the mask lets an empty-handed click succeed and play the sound.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZeldaItems.TRUTH_MASK.get()));
        assertEquals(InteractionResult.SUCCESS, TestWorld.click(player, pos, ItemStack.f_41583_));
        assertTrue(level.sounds.contains(ModSounds.BROWN_BRICKS.get()));
    }
}
