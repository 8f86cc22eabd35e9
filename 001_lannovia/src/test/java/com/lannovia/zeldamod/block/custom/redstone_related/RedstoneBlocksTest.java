package com.lannovia.zeldamod.block.custom.redstone_related;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * Tests the redstone blocks in one spot at pos and reads their output at the neighbour beside it.
 * Pegs are driven down by MEGATON and pulled up with Items.f_42384_, and only the copper peg gives
 * a signal. Pressure switches latch until f_42384_ frees them, or let go once the step is gone in
 * the timed kind. Shock switches toggle on use, hit and arrows, and the timed one holds for 30
 * ticks unless an arrow stays in it.
 */
class RedstoneBlocksTest {
    private final ServerLevel level = TestWorld.level();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * Signal checks read this neighbour, pos.m_122029_().
     */
    private final BlockPos beside = pos.m_122029_();

    /**
     * Calls m_7471_ on pos before placing, so a test can place a second block in the same spot;
     * returns the placed state.
     */
    private BlockState place(Block block) {
        level.m_7471_(pos, false);
        return TestWorld.place(level, pos, block);
    }

    private void click(ServerPlayer player, ItemStack held) {
        TestWorld.click(player, pos, held);
    }

    /**
     * Reads lit from BlockStateProperties.f_61448_, the property used for power by every block
     * here.
     */
    private boolean powered() {
        return level.m_8055_(pos).m_61143_(BlockStateProperties.f_61448_);
    }

    @Test
    void hammerDrivesPegsDownShovelPullsThemUpCopperPegGivesSignal() {
        // Stands 3 blocks away, so the player never touches the blocks.
        ServerPlayer player = TestWorld.player(level, 3.5, 64, 0.5);
        place(ZeldaBlocks.HAMMER_PEG.get());
        click(player, new ItemStack(ZeldaItems.MEGATON.get()));
        assertTrue(powered());
        // A driven hammer peg is POWERED yet gives signal 0; only the copper peg emits.
        assertEquals(0, level.getBestNeighborSignal(beside));

        place(ZeldaBlocks.COPPER_PEG.get());
        // A click with Items.f_42412_ leaves the copper peg up.
        click(player, new ItemStack(Items.f_42412_));
        assertFalse(powered());
        click(player, new ItemStack(ZeldaItems.MEGATON.get()));
        assertTrue(powered());
        // Driven down, the copper peg gives full signal 15 beside it.
        assertEquals(15, level.getBestNeighborSignal(beside));
        // Items.f_42384_ pulls the peg up and the signal falls to 0.
        click(player, new ItemStack(Items.f_42384_));
        assertFalse(powered());
        assertEquals(0, level.getBestNeighborSignal(beside));
    }

    @Test
    void pressureSwitchLatchesUntilShovelTimedOneLetsGo() {
        // At y 64.125 the player stands on the switch, and one tick is enough to press it.
        ServerPlayer player = TestWorld.player(level, 0.5, 64.125, 0.5);
        place(ZeldaBlocks.PRESSURE_SWITCH.get());
        TestWorld.tick(level, 1);
        assertTrue(powered());
        // After m_146870_ on the stepping player, the switch stays on for 40 ticks: it latches.
        player.m_146870_();
        TestWorld.tick(level, 40);
        assertTrue(powered());
        assertEquals(15, level.getBestNeighborSignal(beside));
        // A second player's click with Items.f_42384_ releases it.
        click(TestWorld.player(level, 3.5, 64, 0.5), new ItemStack(Items.f_42384_));
        assertFalse(powered());

        place(ZeldaBlocks.TIMED_PRESSURE_SWITCH.get());
        ServerPlayer stepper = TestWorld.player(level, 0.5, 64.125, 0.5);
        TestWorld.tick(level, 1);
        assertTrue(powered());
        stepper.m_146870_();
        // The timed switch lets go within 20 ticks once nothing stands on it.
        TestWorld.tick(level, 20);
        assertFalse(powered());
    }

    @Test
    void shockSwitchPressesWhenUsedHitOrShot() {
        ServerPlayer player = TestWorld.player(level, 3.5, 64, 0.5);
        BlockState state = place(ZeldaBlocks.SHOCK_SWITCH.get());
        // An empty-handed use presses the switch, giving signal 15.
        click(player, ItemStack.f_41583_);
        assertTrue(powered());
        assertEquals(15, level.getBestNeighborSignal(beside));
        // The m_6256_ call, the hit path, on the pressed switch turns it off again, so hits
        // toggle.
        state.m_60734_().m_6256_(level.m_8055_(pos), level, pos, player);
        assertFalse(powered());

        // The arrow starts 3 blocks east and flies toward -x into the switch; 20 ticks leaves time
        // to land.
        Arrow arrow = new Arrow(level, player);
        arrow.m_6034_(3.5, 64.5, 0.5);
        arrow.m_20256_(new Vec3(-1.0, 0, 0));
        level.m_7967_(arrow);
        TestWorld.tick(level, 20);
        assertTrue(powered());
    }

    @Test
    void timedShockSwitchLetsGoAfterItsTicksUnlessAnArrowSticks() {
        ServerPlayer player = TestWorld.player(level, 3.5, 64, 0.5);
        place(ZeldaBlocks.TIMED_SHOCK_SWITCH.get());
        click(player, ItemStack.f_41583_);
        assertTrue(powered());
        // Still on after 29 ticks and off after the 30th, so the hold lasts exactly 30 ticks.
        TestWorld.tick(level, 29);
        assertTrue(powered());
        TestWorld.tick(level, 1);
        assertFalse(powered());

        Arrow arrow = new Arrow(level, player);
        arrow.m_6034_(3.5, 64.5, 0.5);
        arrow.m_20256_(new Vec3(-1.0, 0, 0));
        level.m_7967_(arrow);
        // An arrow stuck in the switch keeps it on for 100 ticks, well past 30.
        TestWorld.tick(level, 100);
        assertTrue(powered());
        arrow.m_146870_();
        // Once the arrow gets m_146870_, the usual 30 ticks run out and the switch lets go.
        TestWorld.tick(level, 30);
        assertFalse(powered());
    }
}
