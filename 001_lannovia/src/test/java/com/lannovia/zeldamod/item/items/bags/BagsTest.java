/*
 * Tests the mod's bundle-style bags. putIn() simulates right-clicking a bag in an inventory slot
 * with a carried stack and returns how many items stay carried. The bomb bag is then used while
 * crouching and must drop everything it holds as item entities, leaving itself empty.
 */
package com.lannovia.zeldamod.item.items.bags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class BagsTest {
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);

    /** Right-clicks the bag in the inventory with the carried stack; returns what is left carried. */
    private int putIn(ItemStack bag, Item item, int count) {
        ItemStack carried = new ItemStack(item, count);
        // The bag is clicked as if it sat in slot 0 of the player's inventory, with
        // ClickAction.SECONDARY. Whatever the bag accepts is taken out of carried, so the count
        // left afterwards is what it refused.
        bag.m_41720_().m_142305_(bag, carried, new Slot(player.m_150109_(), 0, 0, 0), ClickAction.SECONDARY, player, SlotAccess.f_147290_);
        return carried.m_41613_();
    }

    @Test
    void bagsTakeOnlyTheirTaggedItemsUpToTheirSizeAndEmptyWhenUsed() {
        ItemStack bombBag = new ItemStack(ZeldaItems.BOMB_BAG.get());
        // Worked trace: all five f_42404_ are refused; 20 of the 30 bombs are taken, leaving 10;
        // then all five water bombs are refused. The bag ends up holding 20 bombs.
        assertEquals(5, putIn(bombBag, Items.f_42404_, 5));
        assertEquals(10, putIn(bombBag, ZeldaItems.BOMB.get(), 30));
        assertEquals(5, putIn(bombBag, ZeldaItems.WATER_BOMB.get(), 5));
        // The first item read back from the bag must be the bomb.
        assertSame(ZeldaItems.BOMB.get(), ((CustomBundleItem) bombBag.m_41720_()).getFirstItem(bombBag).get().m_41720_());

        ItemStack seedBag = new ItemStack(ZeldaItems.SEED_BAG.get());
        // The seed bag must refuse bombs and take all three bomb seeds, and the wallet must take
        // all three f_42616_.
        assertEquals(3, putIn(seedBag, ZeldaItems.BOMB.get(), 3));
        assertEquals(0, putIn(seedBag, ZeldaItems.BOMB_SEEDS.get(), 3));
        ItemStack wallet = new ItemStack(ZeldaItems.WALLET.get());
        assertEquals(0, putIn(wallet, Items.f_42616_, 3));

        // Sneaking skips the bomb bag's throw: the bag's own use drops what it holds.
        player.m_20124_(Pose.CROUCHING);
        player.m_21008_(InteractionHand.MAIN_HAND, bombBag);
        bombBag.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The dropped item entities must add up to the 20 bombs put in earlier.
        assertEquals(20, level.getAllEntities().stream().filter(ItemEntity.class::isInstance)
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum());
        assertTrue(((CustomBundleItem) bombBag.m_41720_()).getFirstItem(bombBag).isEmpty());
    }
}
