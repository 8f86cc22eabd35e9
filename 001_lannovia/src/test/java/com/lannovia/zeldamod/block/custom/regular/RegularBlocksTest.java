/*
 * Checks three regular blocks: a sky stone whose LIT changes only on an empty-handed click, a clay
 * pumpkin that shears carve in two steps while dropping seeds, and a POWER_FLAME that exists only
 * above a supporting block.
 */
package com.lannovia.zeldamod.block.custom.regular;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class RegularBlocksTest {
    private final ServerLevel level = TestWorld.level();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * The player stands 2.5 blocks toward -z from pos, and its facing decides the carved pumpkin's
     * direction.
     */
    private final ServerPlayer player = TestWorld.player(level, 0.5, 64, -2.5);

    @Test
    void skyStoneTogglesLitOnlyWithAnEmptyHand() {
        TestWorld.place(level, pos, ZeldaBlocks.SKY_STONE.get());
        // Holding Items.f_42412_ gives PASS and leaves LIT false.
        assertEquals(InteractionResult.PASS, TestWorld.click(player, pos, new ItemStack(Items.f_42412_)));
        assertFalse(level.m_8055_(pos).m_61143_(SkyStoneBlock.LIT));
        TestWorld.click(player, pos, ItemStack.f_41583_);
        assertTrue(level.m_8055_(pos).m_61143_(SkyStoneBlock.LIT));
        // Lit, the state gives light 15 through m_60791_.
        assertEquals(15, level.m_8055_(pos).m_60791_());
        TestWorld.click(player, pos, ItemStack.f_41583_);
        assertFalse(level.m_8055_(pos).m_61143_(SkyStoneBlock.LIT));
    }

    @Test
    void shearsCarveClayPumpkinTwiceDroppingSeeds() {
        TestWorld.place(level, pos, ZeldaBlocks.CLAY_PUMPKIN.get());
        // The same shears stack is used for both cuts, so its damage adds up to 2.
        ItemStack shears = new ItemStack(Items.f_42574_);
        TestWorld.click(player, pos, shears);
        BlockState carved = level.m_8055_(pos);
        assertTrue(carved.m_60713_(ZeldaBlocks.CARVED_CLAY_PUMPKIN.get()));
        // Expected facing is player.m_6350_().m_122424_(), taken from the player's facing.
        Direction facing = player.m_6350_().m_122424_();
        assertEquals(facing, carved.m_61143_(CarvedPumpkinBlock.f_51367_));

        TestWorld.click(player, pos, shears);
        // The second cut turns it into Blocks.f_50143_ and keeps the facing.
        assertEquals(Blocks.f_50143_.m_49966_().m_61124_(CarvedPumpkinBlock.f_51367_, facing), level.m_8055_(pos));
        assertEquals(2, shears.m_41773_());
        // Adds up the counts of all Items.f_42577_ drops, so the 8 is the total of both cuts,
        // however the drops are split.
        int seeds = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(Items.f_42577_))
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
        assertEquals(8, seeds);
    }

    @Test
    void sacredFlameStandsOnlyOnASturdyFloor() {
        // With nothing under pos, placing the flame leaves an air state.
        assertTrue(TestWorld.place(level, pos, ZeldaBlocks.POWER_FLAME.get()).isAir());
        TestWorld.place(level, pos.m_7495_(), ZeldaBlocks.TIME_BLOCK.get());
        assertTrue(TestWorld.place(level, pos, ZeldaBlocks.POWER_FLAME.get()).m_60713_(ZeldaBlocks.POWER_FLAME.get()));
        // After the floor goes, the flame is gone straight away, with no tick run.
        level.m_7471_(pos.m_7495_(), false);
        assertTrue(level.m_8055_(pos).isAir());
    }
}
