package com.lannovia.zeldamod.entity;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ZeldaMod.MOD_ID);

    // Items issue

    // Rods and magic

    // Arrows and bombs

    // Boomerangs and grapples

    // Swords and songs

    // Blocks: ocarina, redstone, regular

    // Blocks: plants and dungeon

    // Mobs

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
