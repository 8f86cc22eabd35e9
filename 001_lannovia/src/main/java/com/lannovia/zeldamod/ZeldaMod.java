package com.lannovia.zeldamod;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.ZeldaBlockEntities;
import com.lannovia.zeldamod.effect.ModEffects;
import com.lannovia.zeldamod.enchantments.ZeldaEnchantments;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.item.armors.render.BokoblinMaskModel;
import com.lannovia.zeldamod.item.armors.render.ModModelLayers;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ZeldaMod.MOD_ID)
public class ZeldaMod {
    public static final String MOD_ID = "zeldamod";

    public ZeldaMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ZeldaBlocks.register(modEventBus);
        ZeldaItems.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        ZeldaBlockEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEffects.register(modEventBus);
        ZeldaEnchantments.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(ModModelLayers.BOKOBLIN_MASK, BokoblinMaskModel::createBodyLayer);
        }
    }
}
