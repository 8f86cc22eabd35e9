/*
 * Loads the mod and prints a short report of what it added: the loaded mods, then one line per
 * registry in load order with the count of entries whose key's m_135827_ part is zeldamod, then
 * the sizes of the attribute, entity renderer, block entity renderer and layer definition tables.
 * Each label is left-aligned in 22 columns so that the counts line up.
 */
package com.lannovia.example;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** Does the host's part: loads the mod through the stand-in's loader and prints what it registered. */
public class LoadMod {
    public static void main(String[] args) {
        ModLoader.load();
        System.out.println("Loaded: " + ModLoader.getMods());
        for (IForgeRegistry<?> registry : ForgeRegistries.inLoadOrder()) {
            System.out.printf("%-22s %d%n", registry.getRegistryKey().m_135782_().m_135815_(), countMod(registry));
        }
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = ForgeHooks.getAttributesView();
        System.out.printf("%-22s %d%n", "attributes given", attributes.size());
        System.out.printf("%-22s %d%n", "entity renderers", EntityRenderersEvent.RegisterRenderers.getEntityRenderers().size());
        System.out.printf("%-22s %d%n", "block entity renderers", EntityRenderersEvent.RegisterRenderers.getBlockEntityRenderers().size());
        System.out.printf("%-22s %d%n", "layer definitions", EntityRenderersEvent.RegisterLayerDefinitions.getLayerDefinitions().size());
    }

    private static <T> long countMod(IForgeRegistry<T> registry) {
        // Counts by registry key rather than by value, so entries from other mods in the same
        // registry are left out.
        return registry.getValues().stream().map(registry::getKey).map(ResourceLocation::m_135827_).filter("zeldamod"::equals).count();
    }
}
