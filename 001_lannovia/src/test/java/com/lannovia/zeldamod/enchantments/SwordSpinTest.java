/*
 * Runs a charged sword spin from start to finish. A ServerPlayer subclass keeps the spin's counter
 * and active flag and hands them to SwordSpin.doSwordSpin every tick. The test lays a floor, puts
 * one player in front of the spinner and one behind it, gives the spinner an enchanted Master
 * Sword and makes it crouch. Ending the charge after 20 ticks must not spin. Ending it after 30
 * ticks must put the sword on cooldown, leave the yaw at 360 and hurt both neighbours.
 */
package com.lannovia.zeldamod.enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.util.interfaces.mixin.SwordSpinPlayerData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SwordSpinTest {
    /** Holds the spin's data and calls doSwordSpin each tick, as the Player mixin (MixinPlayer) does. */
    static class SpinningPlayer extends ServerPlayer implements SwordSpinPlayerData {
        /**
         * The counter carried from tick to tick. doSwordSpin returns its next value.
         */
        int ticks;
        /**
         * Set through the SwordSpinPlayerData callback and passed to doSwordSpin on every tick.
         */
        boolean active;

        SpinningPlayer(ServerLevel level) {
            super(level);
        }

        @Override
        public void legendaryArmory$setSwordSpinActive(boolean active) {
            this.active = active;
        }

        @Override
        public void m_8119_() {
            super.m_8119_();
            // Runs after the normal player tick, so the spin sees this tick's state. The returned
            // counter replaces the old one.
            ticks = SwordSpin.doSwordSpin(this, ticks, active);
        }
    }

    @Test
    void chargedSpinTurnsAFullCircleHurtingWhatIsAround() {
        ServerLevel level = TestWorld.level();
        for (int x = -4; x <= 4; x++) {
            // Lays a floor at y 63 over x -4..4 and z -4..6. It sits under the spinner at z 0.5
            // and under both neighbours at z 2.5 and -1.5.
            for (int z = -4; z <= 6; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_49992_.m_49966_());
        }
        SpinningPlayer player = new SpinningPlayer(level);
        player.m_6027_(0.5, 64, 0.5);
        level.m_7967_(player);
        ServerPlayer front = TestWorld.player(level, 0.5, 64, 2.5);
        ServerPlayer behind = TestWorld.player(level, 0.5, 64, -1.5);
        Item sword = ZeldaItems.MASTER_SWORD.get();
        ItemStack stack = new ItemStack(sword);
        stack.m_41663_(ZeldaEnchantments.SWORD_SPIN.get(), 1);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.m_20124_(Pose.CROUCHING);

        // Using the sword while crouching starts charging, which the next assertion checks.
        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_(), "sneak-use starts charging");
        TestWorld.tick(level, 20);
        player.m_5810_();
        TestWorld.tick(level, 12);
        // 12 ticks leaves time for a spin to finish, so having no cooldown shows that 20 ticks of
        // charge was not enough.
        assertFalse(player.m_36335_().m_41519_(sword), "spun before the charge ended");
        // The front player is untouched at 20 health.
        assertEquals(20.0F, front.m_21223_());

        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // A second charge of 30 ticks, longer than the 20 that failed.
        TestWorld.tick(level, 30);
        player.m_5810_();
        TestWorld.tick(level, 12);
        assertTrue(player.m_36335_().m_41519_(sword));
        // A full turn leaves the yaw at exactly 360 rather than wrapped to 0.
        assertEquals(360.0F, player.m_146908_());
        assertTrue(front.m_21223_() < 20.0F && behind.m_21223_() < 20.0F);
    }
}
