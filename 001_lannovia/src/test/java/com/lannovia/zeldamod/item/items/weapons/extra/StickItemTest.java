/*
 * Checks the deku stick and the lit deku stick in a shared level through direct hurt calls and
 * block clicks, tracking stack sizes as it goes. hold puts a stack in the main hand and returns
 * that same stack, so the assertions watch it shrink as the player uses it. The plain stick lights
 * on a flame block, and the lit stick burns what it hits, clears a web block and places fire on a
 * floor.
 */
package com.lannovia.zeldamod.item.items.weapons.extra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class StickItemTest {
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);

    /**
     * The same stack object is returned, so its count reflects what the player's hand spends.
     */
    private ItemStack hold(ItemStack sticks) {
        player.m_21008_(InteractionHand.MAIN_HAND, sticks);
        return sticks;
    }

    @Test
    void dekuStickHitsHardLightsOnAFlameAndLitBurnsMobsBurnBlocksAndLightsFire() {
        ItemStack sticks = hold(new ItemStack(ZeldaItems.DEKU_STICK.get(), 4));
        ServerPlayer target = TestWorld.player(level, 2.5, 64, 0.5);
        sticks.m_41720_().m_7579_(sticks, target, player);
        // A hit leaves the target at 15 health and not burning, and uses up one of the four
        // sticks.
        assertEquals(15.0F, target.m_21223_());
        assertFalse(target.m_6060_());
        assertEquals(3, sticks.m_41613_());

        BlockPos flame = new BlockPos(0, 64, 3);
        level.m_46597_(flame.m_7495_(), Blocks.f_49992_.m_49966_());
        // The block at flame sits on sand so it has support. Clicking it turns one plain stick
        // into one lit stick.
        level.m_46597_(flame, Blocks.f_50083_.m_49966_());
        TestWorld.useOn(player, flame, Direction.UP);
        assertEquals(2, sticks.m_41613_());
        assertEquals(1, player.m_150109_().countItem(ZeldaItems.DEKU_STICK_LIT.get()));

        // A fresh stack of four lit sticks replaces the plain ones in the hand.
        ItemStack lit = hold(new ItemStack(ZeldaItems.DEKU_STICK_LIT.get(), 4));
        ServerPlayer burnt = TestWorld.player(level, -2.5, 64, 0.5);
        lit.m_41720_().m_7579_(lit, burnt, player);
        assertEquals(15.0F, burnt.m_21223_());
        // The lit hit does the same damage, leaving 15 health, but also sets the target on fire.
        assertTrue(burnt.m_6060_());

        BlockPos web = new BlockPos(0, 64, -3);
        level.m_46597_(web, Blocks.f_50033_.m_49966_());
        TestWorld.useOn(player, web, Direction.UP);
        // Clicking the web block with a lit stick turns it into Blocks.f_50016_.
        assertTrue(level.m_8055_(web).m_60713_(Blocks.f_50016_));

        BlockPos floor = new BlockPos(3, 63, 3);
        level.m_46597_(floor, Blocks.f_49992_.m_49966_());
        TestWorld.useOn(player, floor, Direction.UP);
        // Clicking the top of the floor places Blocks.f_50083_ above it.
        assertTrue(level.m_8055_(floor.m_7494_()).m_60713_(Blocks.f_50083_));
        // By this point the lit stack of four is used up.
        assertEquals(0, lit.m_41613_());
    }
}
