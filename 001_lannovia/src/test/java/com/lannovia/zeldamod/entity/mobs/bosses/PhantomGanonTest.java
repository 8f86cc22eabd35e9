/*
 * Checks Phantom Ganon's charge-up and its rules that depend on health. A newly spawned boss
 * starts at a third of 350 health and refuses even arrow damage until its invulnerable ticks run
 * out. After that, above half health, only arrow damage lands and direct damage from the player is
 * refused. Whether it gets the melee goal or the bow goal follows its health when its main-hand
 * item is set, so the tests set health before equipping.
 */
package com.lannovia.zeldamod.entity.mobs.bosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PhantomGanonTest {
    @Test
    void chargesUpThenOnlyArrowsHurtItAboveHalfHealth() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, 30.5, 64, 0.5);
        PhantomGanonEntity boss = TestWorld.mob(level, ModEntityTypes.PHANTOM_GANON.get(), 0.5, 64, 0.5);
        // Both sources come from the same player, one direct and one through an arrow, so only the
        // kind of damage differs.
        DamageSource sword = level.m_269111_().m_269075_(player);
        DamageSource arrow = level.m_269111_().arrow(new Arrow(level, player), player);
        // 350 / 3 is about 116.67, checked within 0.01.
        assertEquals(350.0F / 3.0F, boss.m_21223_(), 0.01F);
        assertFalse(boss.m_6469_(arrow, 5.0F));

        // After 220 ticks the invulnerable count is 0 and health has climbed above 340, so the
        // charge-up restores health.
        TestWorld.tick(level, 220);
        assertEquals(0, boss.getInvulnerableTicks());
        assertTrue(boss.m_21223_() > 340.0F);
        assertFalse(boss.m_6469_(sword, 5.0F));
        assertTrue(boss.m_6469_(arrow, 5.0F));

        // 150 is below half of 350 (175). Twenty ticks later, direct hits land as well.
        boss.m_21153_(150.0F);
        TestWorld.tick(level, 20);
        assertTrue(boss.m_6469_(sword, 5.0F));
    }

    @Test
    void spawnedAtAThirdOfItsHealthItTakesTheBowAndFightsOnceChargedUp() {
        // The player stands out of reach of the blast that ends the charge-up.
        ServerLevel level = TestWorld.level();
        // One floor block under the boss and one under the player 12 blocks away, out of reach of
        // the blast.
        level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_49992_.m_49966_());
        level.m_46597_(new BlockPos(0, 63, 12), Blocks.f_49992_.m_49966_());
        TestWorld.player(level, 0.5, 64, 12.5);
        PhantomGanonEntity boss = TestWorld.mob(level, ModEntityTypes.PHANTOM_GANON.get(), 0.5, 64, 0.5);
        assertTrue(boss.f_21345_.getAvailableGoals().stream().anyMatch(RangedBowAttackGoal.class::isInstance));
        assertFalse(boss.f_21345_.getAvailableGoals().stream().anyMatch(MeleeAttackGoal.class::isInstance));
        // 225 ticks carries the boss past the end of its charge-up, so the bow goal is allowed to
        // run.
        TestWorld.tick(level, 225);
        assertTrue(boss.m_5912_(), "the bow goal runs");
    }

    @Test
    void itFightsInMeleeAboveThreeHundredFortyHealthAndWithTheBowBelow() {
        ServerLevel level = TestWorld.level();
        PhantomGanonEntity boss = TestWorld.mob(level, ModEntityTypes.PHANTOM_GANON.get(), 0.5, 64, 0.5);
        // 350 is above 340, so equipping the item next should leave the boss with the melee goal.
        boss.m_21153_(350.0F);
        boss.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        assertTrue(boss.f_21345_.getAvailableGoals().stream().anyMatch(MeleeAttackGoal.class::isInstance));
        // 300 is below 340, so equipping again should swap melee for the bow goal.
        boss.m_21153_(300.0F);
        boss.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        assertTrue(boss.f_21345_.getAvailableGoals().stream().anyMatch(RangedBowAttackGoal.class::isInstance));
        assertFalse(boss.f_21345_.getAvailableGoals().stream().anyMatch(MeleeAttackGoal.class::isInstance));
    }
}
