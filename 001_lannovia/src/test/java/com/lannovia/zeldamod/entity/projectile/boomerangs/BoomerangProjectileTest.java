/*
 * Tests the mod's three boomerangs in a live level. throwFrom() places a floating player, fills a
 * hand and uses the item; the level is then ticked and thrown() finds the flying projectile. The
 * checks cover the round trip with a collected item, surviving a save and reload, not being held
 * up by another boomerang, and flipping a lever on impact. Projectiles are found by scanning the
 * whole level, so each test throws once or expects earlier throws to be gone.
 */
package com.lannovia.zeldamod.entity.projectile.boomerangs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeverBlock;
import org.junit.jupiter.api.Test;

class BoomerangProjectileTest {
    private final ServerLevel level = TestWorld.level();

    /** A player floating at (x, 100, 0.5), facing +z, with the given hotbar slot selected, throws the boomerang item from the hand. */
    private ServerPlayer throwFrom(double x, Item item, InteractionHand hand, int selected) {
        // The selected hotbar slot is written before the item is placed, so a main-hand throw
        // comes from that slot.
        ServerPlayer player = TestWorld.player(level, x, 100, 0.5);
        player.m_20242_(true);
        player.m_150109_().f_35977_ = selected;
        player.m_21008_(hand, new ItemStack(item));
        item.m_7203_(level, player, hand);
        return player;
    }

    private ServerPlayer throwFrom(double x, Item item) {
        return throwFrom(x, item, InteractionHand.MAIN_HAND, 0);
    }

    private BoomerangProjectile thrown() {
        return (BoomerangProjectile) level.getAllEntities().stream().filter(BoomerangProjectile.class::isInstance).findFirst().orElseThrow();
    }

    @Test
    void eachBoomerangTurnsBackToTheThrowersHandBringingItems() {
        // Each pass moves 10 blocks along x and two hotbar slots on, giving x 0.5, 10.5, 20.5 and
        // slots 0, 2, 4. The three throws never share a path, and the third one, the magic
        // boomerang, goes from slot 4.
        double x = 0.5;
        int selected = 0;
        for (Item item : List.of(ZeldaItems.BOOMERANG.get(), ZeldaItems.GALE_BOOMERANG.get(), ZeldaItems.MAGIC_BOOMERANG.get())) {
            // The gale boomerang is thrown from the off hand, the magic one from hotbar slot 4.
            InteractionHand hand = item == ZeldaItems.GALE_BOOMERANG.get() ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            // An ingot at z 10.5, one block up, lies in each flight path for the boomerang to
            // bring back.
            ItemEntity ingot = new ItemEntity(level, x, 101, 10.5, new ItemStack(Items.f_42416_));
            ingot.m_20242_(true);
            ingot.m_20334_(0, 0, 0);
            level.m_7967_(ingot);
            ServerPlayer player = throwFrom(x, item, hand, selected);
            // Right after the throw, the hand must be empty and the item must pass the player's
            // m_36335_ check.
            assertTrue(player.m_21120_(hand).m_41619_(), "the boomerang left the hand");
            assertTrue(player.m_36335_().m_41519_(item));
            TestWorld.tick(level, 12);
            // After 12 ticks the projectile must be past z 12, beyond the ingot.
            assertTrue(thrown().m_20189_() > 12.0, "flies out");
            TestWorld.tick(level, 50);
            // After 50 more ticks the boomerang must be back in the same hand and the ingot in the
            // inventory. No projectile or loose item may remain anywhere in the level, and this
            // check also covers the earlier passes.
            assertEquals(item, player.m_21120_(hand).m_41720_(), "back in the hand");
            assertEquals(1, player.m_150109_().countItem(item));
            assertEquals(1, player.m_150109_().countItem(Items.f_42416_), "the ingot was brought back");
            assertTrue(level.getAllEntities().stream().noneMatch(e -> e instanceof BoomerangProjectile || e instanceof ItemEntity));
            x += 10;
            selected += 2;
        }
    }

    @Test
    void aReloadedBoomerangStillReturnsToItsThrower() {
        ServerPlayer player = throwFrom(0.5, ZeldaItems.BOOMERANG.get());
        TestWorld.tick(level, 3);
        Entity boomerang = thrown();
        // The state is saved, the live boomerang removed and a fresh BOOMERANG entity loaded from
        // the tag. The tag is then the reloaded entity's only link to the player.
        CompoundTag saved = boomerang.saveWithoutId(new CompoundTag());
        boomerang.m_146870_();
        Entity reloaded = ModEntityTypes.BOOMERANG.get().m_20615_(level);
        reloaded.load(saved);
        level.m_7967_(reloaded);
        TestWorld.tick(level, 60);
        assertEquals(ZeldaItems.BOOMERANG.get(), player.m_21205_().m_41720_());
        // An item entity here would mean the boomerang was dropped rather than returned to the
        // hand.
        assertFalse(level.getAllEntities().stream().anyMatch(ItemEntity.class::isInstance), "dropped instead");
    }

    @Test
    void anotherBoomerangInThePathDoesNotHoldTheThrow() {
        // The whole test runs under a preemptive 10-second limit, so a throw that never completes
        // fails the test instead of hanging the run.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            ServerPlayer player = throwFrom(0.5, ZeldaItems.BOOMERANG.get());
            Entity other = ModEntityTypes.GALE_BOOMERANG.get().m_20615_(level);
            // A gale boomerang that nobody threw is placed at z 1.8, just ahead of the thrower and
            // in the path.
            other.m_6027_(0.5, 101.5, 1.8);
            level.m_7967_(other);
            TestWorld.tick(level, 60);
            assertEquals(ZeldaItems.BOOMERANG.get(), player.m_21205_().m_41720_());
        });
    }

    @Test
    void aLeverOnTheWallItHitsIsFlipped() {
        // A lever has no collision: the boomerang flies into the lever's block and hits the wall behind it.
        BlockPos lever = new BlockPos(0, 101, 3);
        // The wall at z 4 is built first, then the lever at z 3 in front of it.
        level.m_46597_(lever.m_7918_(0, 0, 1), Blocks.f_49992_.m_49966_());
        level.m_46597_(lever, Blocks.f_50164_.m_49966_());
        throwFrom(0.5, ZeldaItems.BOOMERANG.get());
        TestWorld.tick(level, 5);
        // Five ticks after the throw, the lever's f_54622_ property must be true and the boomerang
        // must already be on its way back.
        assertTrue(level.m_8055_(lever).m_61143_(LeverBlock.f_54622_));
        assertTrue(thrown().isReturning());
    }
}
