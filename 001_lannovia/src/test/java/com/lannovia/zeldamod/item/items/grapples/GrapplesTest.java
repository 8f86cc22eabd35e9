/*
 * Checks the grapple items in one shared test level. Each case builds a separate lane with
 * shooter, fires through fire, advances ticks and then reads where the player, a target or a hook
 * ended up. The x field moves each new lane three blocks along x, so setups made earlier in the
 * same test instance do not overlap. pulledZ bundles the fire, wait and read steps, and it also
 * asserts that no hook entity is left. Every range check therefore doubles as a check that hooks
 * are cleared.
 */
package com.lannovia.zeldamod.item.items.grapples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class GrapplesTest {
    private final ServerLevel level = TestWorld.level();
    /**
     * Starts at -3 because shooter adds 3 before building, so the first lane is at x 0.
     */
    private int x = -3;

    /** In a lane of its own: a player at z 0.5 on a sand floor, facing +z, holding the item; oak planks (in both grapple tags) at wallZ. */
    private ServerPlayer shooter(Item item, int wallZ) {
        // Bumped before use so each call gets a fresh column, three blocks from the last, with two
        // untouched columns between lanes.
        x += 3;
        // The floor runs from one block behind the player to under the wall, so the player has
        // ground the whole way. With wallZ 8 this lays z -1 through 8, ten blocks.
        for (int z = -1; z <= wallZ; z++) {
            level.m_46597_(new BlockPos(x, 63, z), Blocks.f_49992_.m_49966_());
        }
        // The wall is two blocks tall, at y 64 and 65, level with a player standing at y 64.
        level.m_46597_(new BlockPos(x, 64, wallZ), Blocks.f_50705_.m_49966_());
        level.m_46597_(new BlockPos(x, 65, wallZ), Blocks.f_50705_.m_49966_());
        ServerPlayer player = TestWorld.player(level, x + 0.5, 64, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    /** Right-click; a held grapple (clawshot, gripshot) is released after 5 ticks. */
    private static void fire(ServerLevel level, ServerPlayer player) {
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The 5-tick hold and release only run for an item that is still being used after the
        // click. Per the doc comment, the clawshot and gripshot are the held ones, so the hookshot
        // and longshot skip this branch.
        if (player.m_6117_()) {
            TestWorld.tick(level, 5);
            player.m_5810_();
        }
    }

    private boolean hooksLeft() {
        // Any AbstractArrow in the level counts as a hook here, not only grapple hooks.
        return level.getAllEntities().stream().anyMatch(e -> e instanceof AbstractArrow);
    }

    private double pulledZ(Item item, int wallZ) {
        ServerPlayer player = shooter(item, wallZ);
        fire(level, player);
        // Sixty ticks cover flight and pull out to the longest ranges tested, after which the hook
        // must already be gone.
        TestWorld.tick(level, 60);
        assertFalse(hooksLeft());
        // The player starts at z 0.5, so a result under 2.0 means it was never pulled, and a
        // result near wallZ means it reached the wall.
        return player.m_20189_();
    }

    @Test
    void hookshotAndLongshotPullThePlayerToAHookshotBlockWithinTheirRange() {
        ServerPlayer player = shooter(ZeldaItems.HOOKSHOT.get(), 8);
        fire(level, player);
        assertTrue(player.m_36335_().m_41519_(ZeldaItems.HOOKSHOT.get()));
        assertEquals(3, player.m_21205_().m_41773_());
        TestWorld.tick(level, 30);
        // The wall is at z 8, so a pull to it leaves the player past z 7.0 within 30 ticks.
        assertTrue(player.m_20189_() > 7.0, "pulled to z " + player.m_20189_());
        assertFalse(hooksLeft());

        // The wall at z 20 is 19.5 blocks from the player, so the same setup separates the two
        // reaches named in the messages.
        assertTrue(pulledZ(ZeldaItems.HOOKSHOT.get(), 20) < 2.0, "the hookshot reaches 15 blocks only");
        assertTrue(pulledZ(ZeldaItems.LONGSHOT.get(), 20) > 19.0, "the longshot reaches 30");
    }

    @Test
    void clawshotAndGripshotFireOnReleaseAndPullToAClawshotBlock() {
        ServerPlayer player = shooter(ZeldaItems.CLAWSHOT.get(), 8);
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        TestWorld.tick(level, 5);
        assertFalse(hooksLeft(), "nothing fires while held");
        player.m_5810_();
        assertTrue(hooksLeft());
        assertTrue(player.m_36335_().m_41519_(ZeldaItems.CLAWSHOT.get()));
        TestWorld.tick(level, 30);
        assertTrue(player.m_20189_() > 7.0, "pulled to z " + player.m_20189_());

        // Here the wall at z 33 is 32.5 blocks away.
        assertTrue(pulledZ(ZeldaItems.CLAWSHOT.get(), 33) < 2.0, "the clawshot reaches 30 blocks only");
        assertTrue(pulledZ(ZeldaItems.GRIPSHOT.get(), 33) > 32.0, "the gripshot reaches further");
    }

    @Test
    void aHitLivingEntityIsHurtHookedAndPulledToTheOwner() {
        for (Item item : new Item[]{ZeldaItems.HOOKSHOT.get(), ZeldaItems.GRIPSHOT.get()}) {
            ServerPlayer player = shooter(item, 20);
            // The target stands six blocks down the lane at z 6.5, in the hook's path well before
            // the wall at z 20.
            ServerPlayer target = TestWorld.player(level, x + 0.5, 64, 6.5);
            fire(level, player);
            TestWorld.tick(level, 8);
            // Base damage times the hook's speed: 5 for the hookshot, 4 kept by the gripshot.
            assertEquals(item == ZeldaItems.GRIPSHOT.get() ? 14.0F : 12.0F, target.m_21223_(), item.toString());
            // Pulled from z 6.5 back to below 2.5, next to the shooter at z 0.5.
            assertTrue(target.m_20189_() < 2.5, "target pulled to z " + target.m_20189_());
            // These calls on both players and the 60 further ticks end the round, so the next
            // item's check starts with no hooks about.
            player.m_6074_();
            target.m_6074_();
            TestWorld.tick(level, 60);
        }
    }

    @Test
    void aReloadedHookKeepsItsRange() {
        // Each hook entity type is paired with the item that fires it through the ternary below.
        for (EntityType<? extends AbstractArrow> type : java.util.List.of(ModEntityTypes.HOOKSHOT.get(), ModEntityTypes.CLAWSHOT.get())) {
            ServerPlayer player = shooter(type == ModEntityTypes.HOOKSHOT.get() ? ZeldaItems.HOOKSHOT.get() : ZeldaItems.CLAWSHOT.get(), 20);
            fire(level, player);
            // After two ticks the hook is in flight and can be found by its type.
            TestWorld.tick(level, 2);
            Entity hook = level.getAllEntities().stream().filter(e -> e.m_6095_() == type).findFirst().orElseThrow();
            // The saved tag is loaded into a fresh entity of the same type, which is added to the
            // level in place of the first hook.
            CompoundTag saved = hook.saveWithoutId(new CompoundTag());
            hook.m_146870_();
            Entity reloaded = type.m_20615_(level);
            reloaded.load(saved);
            level.m_7967_(reloaded);
            TestWorld.tick(level, 3);
            // The message names the case being guarded: a reloaded hook that is discarded on its
            // first ticks.
            assertTrue(reloaded.m_6084_(), "a reloaded " + type + " was dropped at once");
            // hook still holds the z it had when saved, so the reloaded hook must have moved more
            // than three blocks along z in three ticks.
            assertTrue(reloaded.m_20189_() > hook.m_20189_() + 3.0);
            player.m_6074_();
            TestWorld.tick(level, 60);
        }
    }
}
