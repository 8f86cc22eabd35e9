/*
 * Drives the dungeon blocks through the same calls the game makes: block states are written
 * straight into a ServerLevel, players come from TestWorld, and block use goes through click. The
 * tests cover gloom from malice and gloom blocks, spikes switched by a lever, a jar that stores
 * and drops an item, and a chest that needs a small key. JUnit builds a new instance for each
 * test, so each test gets its own level from the field below.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.LockedChestEntity;
import com.lannovia.zeldamod.client.rendering.block_entity.LockState;
import com.lannovia.zeldamod.effect.ModEffects;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class DungeonBlocksTest {
    private final ServerLevel level = TestWorld.level();

    /**
     * Reads the state at pos each time, so the call reaches whatever block is there now, and aims
     * the hit at pos from above with the main hand.
     */
    private InteractionResult click(BlockPos pos, ServerPlayer player) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82539_(pos), Direction.UP, pos, false));
    }

    @Test
    void steppingOnMaliceOrGloomGivesGloom() {
        level.m_46597_(new BlockPos(0, 63, 0), ZeldaBlocks.MALICE.get().m_49966_());
        level.m_46597_(new BlockPos(4, 63, 0), ZeldaBlocks.GLOOM.get().m_49966_());
        ServerPlayer onMalice = TestWorld.player(level, 0.5, 64, 0.5);
        ServerPlayer onGloom = TestWorld.player(level, 4.5, 64, 0.5);
        // 200 ticks gives the blocks time to act; either the GLOOM effect or lost health is
        // accepted as proof.
        TestWorld.tick(level, 200);
        assertTrue(onMalice.m_21023_(ModEffects.GLOOM.get()) || onMalice.m_21223_() < onMalice.m_21233_());
        assertTrue(onGloom.m_21023_(ModEffects.GLOOM.get()) || onGloom.m_21223_() < onGloom.m_21233_());
    }

    @Test
    void spikesHurtUntilRedstoneRetractsThem() {
        BlockPos spike = new BlockPos(0, 64, 0);
        BlockPos lever = new BlockPos(1, 64, 0);
        level.m_46597_(spike, ZeldaBlocks.SPIKE.get().m_49966_());
        level.m_46597_(lever, Blocks.f_50164_.m_49966_());
        ServerPlayer player = TestWorld.player(level, 0.5, 65, 0.5);
        // The player starts at y 65 on top of the spike at y 64, and three ticks are enough for
        // the first hit.
        TestWorld.tick(level, 3);
        // Health after the first hit is the baseline for both halves of the test.
        float hurt = player.m_21223_();
        assertTrue(hurt < player.m_21233_());

        // The lever sits right beside the spike, and the spike is POWERED as soon as the click
        // returns.
        click(lever, player);
        assertTrue(level.m_8055_(spike).m_61143_(SpikeBlock.POWERED));
        TestWorld.tick(level, 40);
        // Health is unchanged across 40 ticks, which shows that a powered spike does no harm.
        assertEquals(hurt, player.m_21223_());

        // After the second click the spike is still POWERED 3 ticks later but not after 33 in all,
        // so it lets go of power only after a delay.
        click(lever, player);
        TestWorld.tick(level, 3);
        assertTrue(level.m_8055_(spike).m_61143_(SpikeBlock.POWERED));
        TestWorld.tick(level, 30);
        assertFalse(level.m_8055_(spike).m_61143_(SpikeBlock.POWERED));
        // Health falls below the baseline once the spike is back out.
        assertTrue(player.m_21223_() < hurt);
    }

    /** Both branches of the jar's use run: it takes the held item, then gives it back. */
    @Test
    void aJarKeepsItsItemGivesItBackAndDropsItWhenAPlayersShotBreaksIt() {
        BlockPos jar = new BlockPos(0, 64, 0);
        level.m_46597_(jar, ZeldaBlocks.JAR.get().m_49966_());
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 5.5);
        // Three items, so the counts below show the whole stack going in and coming back.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42412_, 3));
        click(jar, player);
        // First use: the jar takes the whole held stack and leaves the hand empty.
        assertTrue(player.m_21205_().m_41619_());
        click(jar, player);
        // Second use gives all three back.
        assertEquals(3, player.m_21205_().m_41613_());
        // Third use stores them again, so the jar holds something when it breaks.
        click(jar, player);

        // The arrow starts two blocks above the jar and moves straight down, so it hits the top of
        // the jar within three ticks.
        Arrow arrow = new Arrow(level, 0.5, 66.5, 0.5);
        // Ties the arrow to the player through m_5602_, since the jar is meant to break from a
        // player's shot.
        arrow.m_5602_(player);
        arrow.m_20334_(0, -1, 0);
        level.m_7967_(arrow);
        TestWorld.tick(level, 3);
        assertTrue(level.m_8055_(jar).m_60713_(Blocks.f_50016_));
        // Takes the first ItemEntity in the level; orElseThrow fails the test if nothing dropped.
        ItemEntity drop = (ItemEntity) level.getAllEntities().stream().filter(ItemEntity.class::isInstance).findFirst().orElseThrow();
        assertEquals(3, drop.m_32055_().m_41613_());
        // The drop's block x and z are both 0, the jar's own column.
        assertEquals(0, drop.m_20183_().m_123341_());
        assertEquals(0, drop.m_20183_().m_123343_());
    }

    /** The key comes from the main hand, turns the lock and the chest opens. */
    @Test
    void aLockedChestOpensOnlyAfterASmallKey() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // Placed with LOCK set to LOCKED, so the test does not depend on the default state.
        level.m_46597_(pos, ZeldaBlocks.LOCKED_CHEST.get().m_49966_().m_61124_(LockedChestBlock.LOCK, LockState.LOCKED));
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 2.5);
        // An empty hand gives FAIL and opens no menu.
        assertEquals(InteractionResult.FAIL, click(pos, player));
        assertNull(player.getOpenMenu());

        // Two keys, so a count of 1 afterwards proves that exactly one was used.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.SMALL_KEY.get(), 2));
        click(pos, player);
        assertEquals(LockState.UNLOCKED, level.m_8055_(pos).m_61143_(LockedChestBlock.LOCK));
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(level.sounds.contains(ModSounds.DOOR_UNLOCK.get()));
        assertTrue(player.getOpenMenu() instanceof LockedChestEntity);

        // Once unlocked, the chest opens without using a key: the count stays 1 and the open menu
        // is the block entity at pos.
        player.closeContainer();
        click(pos, player);
        assertEquals(1, player.m_21205_().m_41613_());
        assertSame(level.m_7702_(pos), player.getOpenMenu());
    }
}
