/*
 * Checks bombs and bomb items in test levels. Thrown bombs must explode exactly when their fuse
 * runs out. Burning bombs must stay unexploded in a level built as a client. A bombchu must run
 * along the floor before exploding. The bomb bag must throw from its contents. playerWith() lays a
 * floor, places the bomb block and arms a player, and thrown() picks the first non-player entity
 * in the level.
 */
package com.lannovia.zeldamod.item.items.bombs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.bombs.BombEntity;
import com.lannovia.zeldamod.item.items.bags.CustomBundleItem;
import com.lannovia.zeldamod.entity.projectile.bombs.bombchu.BombchuEntity;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class BombsTest {
    /** A sand floor, a bomb block (cracked stone bricks) at the given spot, and a player holding two of the item. */
    static ServerPlayer playerWith(ServerLevel level, Item item, BlockPos bombBlock) {
        // The floor covers x -3 to 3 and z -3 to 6 at y 0, 7 by 10 blocks, so the player at y 1
        // stands on it.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, 0, -3), new BlockPos(3, 0, 6))) {
            level.m_46597_(pos, Blocks.f_49992_.m_49966_());
        }
        level.m_46597_(bombBlock, Blocks.f_50224_.m_49966_());
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        // With two of the item in hand, a use that spends one leaves a count of 1 to check.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        return player;
    }

    static Entity thrown(ServerLevel level) {
        // This relies on the level holding nothing but players and the thrown entity, and each
        // test calls it on a fresh level.
        return level.getAllEntities().stream().filter(e -> !(e instanceof Player)).findFirst().orElseThrow();
    }

    @Test
    void thrownBombsBurnTheirFuseThenExplodeBreakingBombBlocks() {
        // Fuse length in ticks for each bomb item: 100 for the bomb, 80 for the bomb flower and
        // the water bomb.
        Map<Supplier<Item>, Integer> fuses = Map.of(ZeldaItems.BOMB, 100, ZeldaItems.BOMB_FLOWER, 80, ZeldaItems.WATER_BOMB, 80);
        fuses.forEach((bomb, fuse) -> {
            // A new level for each bomb means thrown() sees only this bomb, and the wall at (0, 1,
            // 2) starts whole.
            ServerLevel level = TestWorld.level();
            BlockPos wall = new BlockPos(0, 1, 2);
            ServerPlayer player = playerWith(level, bomb.get(), wall);
            player.m_146926_(90.0F);
            bomb.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
            assertEquals(1, player.m_21205_().m_41613_(), bomb.get() + ": the tagged bomb was not used");
            Entity thrown = thrown(level);
            // Worked example for the bomb: after 99 ticks both it and the wall must still be
            // there. On tick 100 the bomb must be gone and the wall air, and the nearby player
            // must have lost health.
            TestWorld.tick(level, fuse - 1);
            assertFalse(thrown.m_213877_());
            assertFalse(level.m_8055_(wall).isAir());
            TestWorld.tick(level, 1);
            assertTrue(thrown.m_213877_(), bomb.get() + " did not explode after " + fuse + " ticks");
            assertTrue(level.m_8055_(wall).isAir());
            assertTrue(player.m_21223_() < player.m_21233_());
        });
    }

    @Test
    void aBurningBombIsSetOffOnTheServerOnly() {
        // TestWorld.level() is called first and its result discarded. The bombs in this test live
        // in the custom level below.
        TestWorld.level();
        // An anonymous Level built with true and 0L. m_7260_ does nothing, and m_6815_ and m_7654_
        // return null, so asking this level for its MinecraftServer gives none.
        Level client = new Level(true, 0L) {
            @Override
            public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
            }

            @Override
            public Entity m_6815_(int id) {
                return null;
            }

            @Override
            public MinecraftServer m_7654_() {
                return null;
            }
        };
        BlockPos wall = new BlockPos(0, 1, 1);
        client.m_46597_(wall, Blocks.f_50224_.m_49966_());
        // The same wall and spot serve each bomb type, and bombs from earlier passes are not
        // removed.
        for (Supplier<? extends EntityType<?>> type : List.of(ModEntityTypes.BOMB, ModEntityTypes.BOMB_FLOWER, ModEntityTypes.WATER_BOMB)) {
            Entity bomb = type.get().m_20615_(client);
            bomb.m_6027_(0.5, 1, 0.5);
            // Each bomb is set burning for 5, placed next to the wall at (0, 1, 1) and ticked once
            // with the level. It must still exist afterwards and the wall must stay whole.
            bomb.m_20254_(5);
            client.m_7967_(bomb);
            client.tick();
            assertFalse(bomb.m_213877_(), type.get() + " went off on the client");
            assertFalse(client.m_8055_(wall).isAir());
        }
    }

    @Test
    void bombchuRunsAlongTheGroundTheWayTheUserLooksThenExplodes() {
        ServerLevel level = TestWorld.level();
        BlockPos wall = new BlockPos(0, 1, 5);
        // This time the wall is at z 5, further along +z.
        ServerPlayer player = playerWith(level, ZeldaItems.BOMBCHU.get(), wall);
        ZeldaItems.BOMBCHU.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21205_().m_41613_());
        BombchuEntity bombchu = (BombchuEntity) thrown(level);
        TestWorld.tick(level, 10);
        // After 10 ticks the bombchu must be past z 3 while still at y 1.0 on the floor and at x
        // 0.5. It has therefore run straight along +z.
        assertTrue(bombchu.m_20189_() > 3.0D, "ran to z " + bombchu.m_20189_());
        assertEquals(1.0D, bombchu.m_20186_(), 1.0E-6D);
        assertEquals(0.5D, bombchu.m_20185_(), 1.0E-6D);
        // Another 90 ticks, 100 in all, must see it exploded and the wall at z 5 gone.
        TestWorld.tick(level, 90);
        assertTrue(bombchu.m_213877_());
        assertTrue(level.m_8055_(wall).isAir());
    }

    @Test
    void theBombBagUsedThrowsItsFirstBomb() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        ItemStack bag = new ItemStack(ZeldaItems.BOMB_BAG.get());
        CustomBundleItem bagItem = (CustomBundleItem) bag.m_41720_();
        // Loads three bombs into the bag by the same slot click that BagsTest's putIn() makes,
        // then uses the bag from the main hand.
        bagItem.m_142305_(bag, new ItemStack(ZeldaItems.BOMB.get(), 3), new Slot(player.m_150109_(), 0, 0, 0), ClickAction.SECONDARY, player, SlotAccess.f_147290_);
        player.m_21008_(InteractionHand.MAIN_HAND, bag);
        bagItem.m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(thrown(level) instanceof BombEntity);
        // The use must throw a BombEntity, leave 2 of the 3 bombs in the bag, pass the m_36335_
        // check for the bag and keep the bag in the main hand.
        assertEquals(2, bagItem.getFirstItem(bag).get().m_41613_());
        assertTrue(player.m_36335_().m_41519_(bagItem));
        assertEquals(bag, player.m_21205_());
    }
}
