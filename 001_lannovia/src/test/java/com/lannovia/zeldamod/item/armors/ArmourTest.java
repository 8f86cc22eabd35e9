package com.lannovia.zeldamod.item.armors;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ArmourTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void masksGoOnTheHead() {
        for (RegistryObject<Item> mask : List.of(ZeldaItems.DEKU_MASK, ZeldaItems.GORON_MASK, ZeldaItems.TRUTH_MASK, ZeldaItems.HAWK_MASK, ZeldaItems.ZORA_MASK)) {
            ServerPlayer player = TestWorld.player(level, 0.5, 100, 0.5);
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(mask.get()));
            mask.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
            assertSame(mask.get(), player.m_6844_(EquipmentSlot.HEAD).m_41720_());
            assertTrue(player.m_21205_().m_41619_());
        }
    }
}
