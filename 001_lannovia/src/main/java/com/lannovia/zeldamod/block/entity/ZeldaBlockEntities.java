package com.lannovia.zeldamod.block.entity;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZeldaBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ZeldaMod.MOD_ID);

    // Items issue

    // Rods and magic

    // Arrows and bombs

    // Boomerangs and grapples

    // Swords and songs

    // Blocks: ocarina, redstone, regular

    // Blocks: plants and dungeon

    // Mobs

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
