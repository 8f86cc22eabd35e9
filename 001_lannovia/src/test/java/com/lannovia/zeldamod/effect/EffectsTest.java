/*
 * Checks the gloom, gloom resist and mini effects on players made by floatingPlayer. Each test
 * applies effects, advances the level with TestWorld.tick and then reads health or fall distance.
 */
package com.lannovia.zeldamod.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class EffectsTest {
    private final ServerLevel level = TestWorld.level();

    /**
     * Puts the player at y 100 and sets a flag on it before returning, so every test starts from
     * the same setup.
     */
    private ServerPlayer floatingPlayer() {
        ServerPlayer player = TestWorld.player(level, 0.5, 100, 0.5);
        player.m_20242_(true);
        return player;
    }

    @Test
    void gloomHurtsAboveTwoHealthOnly() {
        ServerPlayer player = floatingPlayer();
        player.m_7292_(new MobEffectInstance(ModEffects.GLOOM.get(), 200));
        // 100 ticks is half of the 200-tick effect, so gloom is still active when health is read.
        TestWorld.tick(level, 100);
        assertTrue(player.m_21223_() < player.m_21233_(), "gloom dealt no damage in 100 ticks");
        // Gloom has hurt the player but has not taken health down to 1 or lower.
        assertTrue(player.m_21223_() > 1.0F);

        ServerPlayer weak = floatingPlayer();
        // Starting at exactly 2 health, the player must still be at exactly 2 after 100 ticks, so
        // 2 is where gloom stops.
        weak.m_21153_(2.0F);
        weak.m_7292_(new MobEffectInstance(ModEffects.GLOOM.get(), 200));
        TestWorld.tick(level, 100);
        assertEquals(2.0F, weak.m_21223_());
    }

    @Test
    void gloomResistStopsGloomAndClearsGloomAndWither() {
        ServerPlayer player = floatingPlayer();
        player.m_7292_(new MobEffectInstance(ModEffects.GLOOM_RESIST.get(), 200));
        player.m_7292_(new MobEffectInstance(ModEffects.GLOOM.get(), 200));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200));
        // A single tick is enough: resist removes both gloom and the other effect before either
        // does damage, which is why health is still at its maximum.
        TestWorld.tick(level, 1);
        assertFalse(player.m_21023_(ModEffects.GLOOM.get()));
        assertFalse(player.m_21023_(MobEffects.f_19615_));
        assertEquals(player.m_21233_(), player.m_21223_());
    }

    @Test
    void miniResetsFallDistance() {
        ServerPlayer player = floatingPlayer();
        player.m_7292_(new MobEffectInstance(ModEffects.MINI.get(), 200));
        // The fall distance is set directly to 10. One tick with mini active must bring it to 0.
        player.f_19789_ = 10.0F;
        TestWorld.tick(level, 1);
        assertEquals(0.0F, player.f_19789_);
    }
}
