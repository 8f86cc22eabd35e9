/*
 * Checks the mod's wearable items on a player at (0.5, 100, 0.5). Masks must equip to the head
 * when used, and the boko mask must have its own client model. Dark armour must clear and resist
 * gloom, adding f_19596_ only at night with three pieces on. The goron tunic must act within one
 * tick. Effects come from ticking the level after equipping and setting the day time.
 */
package com.lannovia.zeldamod.item.armors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.effect.ModEffects;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.item.armors.render.BokoblinMaskModel;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ArmourTest {
    /**
     * Both fields are rebuilt for each test. The constructor runs after them, so the player
     * already exists when it is changed there.
     */
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 100, 0.5);

    ArmourTest() {
        player.m_20242_(true);
    }

    @Test
    void masksGoOnTheHead() {
        // Each mask goes into the main hand and is used. The head slot must then hold that mask,
        // replacing the one before.
        for (RegistryObject<Item> mask : List.of(ZeldaItems.DEKU_MASK, ZeldaItems.GORON_MASK, ZeldaItems.TRUTH_MASK, ZeldaItems.HAWK_MASK, ZeldaItems.ZORA_MASK, ZeldaItems.BOKO_MASK)) {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(mask.get()));
            mask.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
            assertSame(mask.get(), player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        }
        // The loop ends with the boko mask, so the head slot holds it here. Asking the client
        // extensions for its head model, with null as the last argument, must give a
        // BokoblinMaskModel.
        ItemStack boko = player.m_6844_(EquipmentSlot.HEAD);
        assertInstanceOf(BokoblinMaskModel.class, IClientItemExtensions.of(boko.m_41720_()).getHumanoidArmorModel(player, boko, EquipmentSlot.HEAD, null));
    }

    @Test
    void darkArmourResistsGloomAndTheFullSetGivesSpeedAtNight() {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZeldaItems.DARK_HAT.get()));
        // Gloom for 200 ticks and day time 18000 set up the night case with only the hat on.
        player.m_7292_(new MobEffectInstance(ModEffects.GLOOM.get(), 200));
        level.setDayTimeRaw(18000);
        TestWorld.tick(level, 2);
        assertTrue(player.m_21023_(ModEffects.GLOOM_RESIST.get()));
        assertFalse(player.m_21023_(ModEffects.GLOOM.get()));
        // The hat alone must not give f_19596_, even at night.
        assertFalse(player.m_21023_(MobEffects.f_19596_));

        // Legs and feet join the hat. The chest slot is never filled in this test.
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ZeldaItems.DARK_PANTS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ZeldaItems.DARK_BOOTS.get()));
        level.setDayTimeRaw(6000);
        TestWorld.tick(level, 1);
        // At day time 6000 the three pieces give no f_19596_. Back at 18000, one tick later, it
        // must be present with amplifier 2.
        assertFalse(player.m_21023_(MobEffects.f_19596_));
        level.setDayTimeRaw(18000);
        TestWorld.tick(level, 1);
        assertEquals(2, player.getEffect(MobEffects.f_19596_).getAmplifier());
    }

    @Test
    void goronTunicResistsFireAndPutsOutBurningAndPoison() {
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ZeldaItems.GORON_TUNIC.get()));
        // The player is set burning for 5 and given f_19614_ for 200 ticks. One tick must then
        // grant f_19607_, end the burning and remove f_19614_.
        player.m_20254_(5);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        TestWorld.tick(level, 1);
        assertTrue(player.m_21023_(MobEffects.f_19607_));
        assertFalse(player.m_6060_());
        assertFalse(player.m_21023_(MobEffects.f_19614_));
    }
}
