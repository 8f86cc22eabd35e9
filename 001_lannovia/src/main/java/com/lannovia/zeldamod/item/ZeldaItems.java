package com.lannovia.zeldamod.item;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZeldaItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ZeldaMod.MOD_ID);

    // Items issue

    // Rods and magic

    // Arrows and bombs

    // Boomerangs and grapples

    // Swords and songs

    // Blocks: ocarina, redstone, regular

    // Blocks: plants and dungeon

    // Mobs

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
