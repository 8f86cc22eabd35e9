package com.lannovia.zeldamod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.ZeldaBlockEntities;
import com.lannovia.zeldamod.effect.ModEffects;
import com.lannovia.zeldamod.enchantments.ZeldaEnchantments;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ZeldaModTest {
    @Test
    void startFillsEveryRegistryAndRegistersTheConfig() {
        ModLoader.load();
        assertTrue(ModLoader.getMods().stream().anyMatch(ZeldaMod.class::isInstance));
        List<DeferredRegister<?>> registers = List.of(ZeldaBlocks.BLOCKS, ZeldaItems.ITEMS, ModEntityTypes.ENTITY_TYPES,
                ZeldaBlockEntities.BLOCK_ENTITIES, ModSounds.SOUND_EVENTS, ModEffects.MOB_EFFECTS, ZeldaEnchantments.ENCHANTMENTS);
        for (DeferredRegister<?> register : registers) {
            for (RegistryObject<?> entry : register.getEntries()) {
                assertTrue(entry.isPresent(), entry.getId() + " was not registered");
                assertEquals(ZeldaMod.MOD_ID, entry.getId().m_135827_());
            }
        }
        assertEquals(new ResourceLocation(ZeldaMod.MOD_ID, "sword_enchant"), ModSounds.SWORD_ENCHANT.getId());
        assertTrue(ModLoadingContext.get().getConfigs().stream().anyMatch(c -> c.getSpec() == Config.SPEC));
    }
}
