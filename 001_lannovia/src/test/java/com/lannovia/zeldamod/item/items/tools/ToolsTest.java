/*
 * Covers two tool items in a shared level with one player near the origin. The small key is
 * clicked first on plain sand and then on a locked door, checking the result, the block, a sound
 * and the stack size each time. The net is used and then held for 100 ticks.
 */
package com.lannovia.zeldamod.item.items.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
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
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ToolsTest {
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);

    @Test
    void smallKeyOpensOnlyItsLockAndIsUsedUp() {
        BlockPos lock = new BlockPos(2, 64, 0);
        BlockPos sand = new BlockPos(3, 64, 0);
        level.m_46597_(lock, ZeldaBlocks.LOCKED_DOOR.get().m_49966_());
        level.m_46597_(sand, Blocks.f_49992_.m_49966_());
        // Two keys, so the drop to one after opening is visible.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.SMALL_KEY.get(), 2));

        // Clicking sand fails, the block stays sand, and no key is spent.
        assertEquals(InteractionResult.FAIL, TestWorld.useOn(player, sand, Direction.WEST));
        assertSame(Blocks.f_49992_, level.m_8055_(sand).m_60734_());
        assertEquals(2, player.m_21205_().m_41613_());

        assertEquals(InteractionResult.SUCCESS, TestWorld.useOn(player, lock, Direction.WEST));
        // On success the lock block is replaced by Blocks.f_50016_ and the unlock sound is
        // recorded.
        assertTrue(level.m_8055_(lock).m_60713_(Blocks.f_50016_));
        assertTrue(level.sounds.contains(ModSounds.DOOR_UNLOCK.get()));
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void netUseStartsHoldingIt() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.NET.get()));
        ZeldaItems.NET.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // After 100 ticks the player is still using the net, so the hold does not end by itself
        // within that time.
        TestWorld.tick(level, 100);
        assertTrue(player.m_6117_());
        assertSame(ZeldaItems.NET.get(), player.m_21211_().m_41720_());
    }
}
