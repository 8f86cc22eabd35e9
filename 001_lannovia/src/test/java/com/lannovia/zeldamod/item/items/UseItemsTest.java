/*
 * Uses items from a player's main hand and checks the results after ticking. The blue potion must
 * remove effects, leave a bottle and spend one from the stack. The super leaf must push the player
 * up. The sand wand must fire a projectile that leaves f_49992_ blocks. hold() gives each test the
 * same footing: a block under the player and a fresh stack in hand.
 */
package com.lannovia.zeldamod.item.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.projectile.magic.SandProjectile;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class UseItemsTest {
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);

    private ItemStack hold(Item item, int count) {
        // The block at (0, 63, 0) sits right under the player at y 64.
        level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_49992_.m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        return player.m_21205_();
    }

    @Test
    void bluePotionCuresBadEffectsUsesOnePotionAndGivesABottle() {
        Item potion = ZeldaItems.BLUE_POTION.get();
        hold(potion, 2);
        // Of the three effects given for 400 ticks, the potion must remove f_19614_ and f_19615_
        // but keep f_19607_.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 400));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 400));
        potion.m_7203_(level, player, InteractionHand.MAIN_HAND);
        TestWorld.tick(level, 65);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertFalse(player.m_21023_(MobEffects.f_19615_));
        assertTrue(player.m_21023_(MobEffects.f_19607_));
        // Of the two potions, one must be left in hand, and one f_42590_ must have gone into the
        // inventory.
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(1, player.m_150109_().countItem(Items.f_42590_));

        potion.m_7203_(level, player, InteractionHand.MAIN_HAND);
        TestWorld.tick(level, 65);
        // Using the last potion must leave f_42590_ itself in the main hand.
        assertSame(Items.f_42590_, player.m_21205_().m_41720_());
    }

    @Test
    void superLeafGivesASmallHop() {
        ItemStack leaf = hold(ZeldaItems.SUPER_LEAF.get(), 1);
        // The level ticks once with the leaf in hand before the use.
        TestWorld.tick(level, 1);
        leaf.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The use alone, before any tick, must set the checked motion component to 0.6 within 1e-6
        // and leave m_41773_ at 1.
        assertEquals(0.6, player.m_20184_().f_82480_, 1.0E-6);
        assertEquals(1, leaf.m_41773_());
        TestWorld.tick(level, 5);
        // Five ticks later the player must be above y 65, more than one block over its start at
        // 64.
        assertTrue(player.m_20186_() > 65.0, "rose to " + player.m_20186_());
    }

    @Test
    void sandWandFiresASandProjectileThatLeavesSandBehind() {
        ItemStack wand = hold(ZeldaItems.SAND_WAND.get(), 1);
        TestWorld.tick(level, 1);
        wand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // One use must leave m_41773_ at 2, pass the m_36335_ check and put a SandProjectile into
        // the level at once.
        assertEquals(2, wand.m_41773_());
        assertTrue(player.m_36335_().m_41519_(wand.m_41720_()));
        assertTrue(level.getAllEntities().stream().anyMatch(SandProjectile.class::isInstance));
        TestWorld.tick(level, 15);
        assertFalse(level.getAllEntities().stream().anyMatch(SandProjectile.class::isInstance));
        int sand = 0;
        // Counts f_49992_ blocks in the row at y 65, one above the player's feet level, from z 1
        // to 15. At least five must be there.
        for (int z = 1; z < 16; z++) {
            sand += level.m_8055_(new BlockPos(0, 65, z)).m_60713_(Blocks.f_49992_) ? 1 : 0;
        }
        assertTrue(sand >= 5, sand + " sand blocks");
    }
}
