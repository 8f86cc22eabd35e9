/*
 * Checks the mod's start-up wiring once ModLoader.load() has run. It confirms that every entry of
 * seven DeferredRegisters is present under MOD_ID and that Config.SPEC is registered. It confirms
 * that each entity and block-entity type gets a renderer that can be built and that the fields of
 * both layer-holder classes are defined layers. It also checks that every living entity type has
 * default attributes. The tests in this file that need registered content call ModLoader.load()
 * first, and the third reads them through TestWorld.level().
 */
package com.lannovia.zeldamod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.ZeldaBlockEntities;
import com.lannovia.zeldamod.effect.ModEffects;
import com.lannovia.zeldamod.enchantments.ZeldaEnchantments;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.item.armors.render.ModModelLayers;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ZeldaModTest {
    @Test
    void startFillsEveryRegistryAndRegistersTheConfig() {
        // Registry entries are only read after this call, so it must come before any of the checks
        // below.
        ModLoader.load();
        assertTrue(ModLoader.getMods().stream().anyMatch(ZeldaMod.class::isInstance));
        // Only these seven registers are checked, so entries of a register left out of this list
        // are never tested.
        List<DeferredRegister<?>> registers = List.of(ZeldaBlocks.BLOCKS, ZeldaItems.ITEMS, ModEntityTypes.ENTITY_TYPES,
                ZeldaBlockEntities.BLOCK_ENTITIES, ModSounds.SOUND_EVENTS, ModEffects.MOB_EFFECTS, ZeldaEnchantments.ENCHANTMENTS);
        for (DeferredRegister<?> register : registers) {
            for (RegistryObject<?> entry : register.getEntries()) {
                // The message carries the entry id, so a failure names the entry that was not
                // registered.
                assertTrue(entry.isPresent(), entry.getId() + " was not registered");
                // Compares the m_135827_ part of each id with MOD_ID, so an entry filed under
                // another namespace fails here.
                assertEquals(ZeldaMod.MOD_ID, entry.getId().m_135827_());
            }
        }
        // Spot-checks one full id, namespace plus path, so a mistyped sound path also fails.
        assertEquals(new ResourceLocation(ZeldaMod.MOD_ID, "sword_enchant"), ModSounds.SWORD_ENCHANT.getId());
        // The comparison is by identity (==), so only the very Config.SPEC object counts and an
        // equal copy would not.
        assertTrue(ModLoadingContext.get().getConfigs().stream().anyMatch(c -> c.getSpec() == Config.SPEC));
    }

    /** Every registered type has a renderer; making it bakes its layers, which throws for a layer never defined. */
    @Test
    void everyEntityAndBlockEntityTypeGetsARendererAndEveryLayerIsDefined() throws IllegalAccessException {
        ModLoader.load();
        // Each provider is looked up by the registered type itself, then built with a fresh
        // Context so that its layers are baked.
        for (RegistryObject<?> type : ModEntityTypes.ENTITY_TYPES.getEntries()) {
            EntityRendererProvider<?> provider = EntityRenderersEvent.RegisterRenderers.getEntityRenderers().get(type.get());
            assertNotNull(provider, type.getId() + " has no renderer");
            assertNotNull(provider.create(new EntityRendererProvider.Context()));
        }
        for (RegistryObject<?> type : ZeldaBlockEntities.BLOCK_ENTITIES.getEntries()) {
            BlockEntityRendererProvider<?> provider = EntityRenderersEvent.RegisterRenderers.getBlockEntityRenderers().get(type.get());
            assertNotNull(provider, type.getId() + " has no renderer");
            assertNotNull(provider.create(new BlockEntityRendererProvider.Context()));
        }
        // Every public field of both classes is read with get(null), so each must be static; an
        // instance field would throw instead of failing the assertion.
        for (Class<?> layers : List.of(MobModelLayers.class, ModModelLayers.class)) {
            for (Field layer : layers.getFields()) {
                assertTrue(EntityRenderersEvent.RegisterLayerDefinitions.getLayerDefinitions().containsKey(layer.get(null)), layer.getName());
            }
        }
    }

    @Test
    void everyLivingEntityTypeHasItsAttributes() {
        ServerLevel level = TestWorld.level();
        // Counts the types whose instance from m_20615_(level) is a LivingEntity; the other types
        // are skipped.
        int living = 0;
        for (RegistryObject<EntityType<?>> entry : ModEntityTypes.ENTITY_TYPES.getEntries()) {
            if (entry.get().m_20615_(level) instanceof LivingEntity) {
                living++;
                assertTrue(DefaultAttributes.hasSupplier(entry.get()), entry.getId() + " has no attributes");
            }
        }
        // Pins the count at 19, so adding or removing a living type means changing this number.
        assertEquals(19, living);
        // The attribute view must hold as many entries as there are living types, so a supplier
        // registered for any other type makes the sizes differ.
        assertEquals(living, ForgeHooks.getAttributesView().size());
    }
}
