package com.lannovia.zeldamod.block;

import java.util.function.Supplier;

import com.lannovia.zeldamod.ZeldaMod;
import com.lannovia.zeldamod.block.custom.regular.SacredFlameBlock;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZeldaBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ZeldaMod.MOD_ID);

    // Items issue

    // Rods and magic
    public static final RegistryObject<Block> POWER_FLAME = registerBlock("power_flame", () -> new SacredFlameBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50083_)));
    public static final RegistryObject<Block> WISDOM_FLAME = registerBlock("wisdom_flame", () -> new SacredFlameBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50083_)));
    public static final RegistryObject<Block> COURAGE_FLAME = registerBlock("courage_flame", () -> new SacredFlameBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50083_)));

    // Arrows and bombs

    // Boomerangs and grapples

    // Swords and songs

    // Blocks: ocarina, redstone, regular

    // Blocks: plants and dungeon

    // Mobs

    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        ZeldaItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
