/*
 * Entry point of the mod. The constructor hands the mod event bus to each register holder, so
 * their queued entries get registered when Forge fires the registry events, and it registers the
 * COMMON config. A nested client-only subscriber then works on the mod bus in two steps: it binds
 * a renderer to each entity and block entity type it lists, and it supplies the model layer
 * definitions those mob renderers bake their models from. Both steps read the registry handles, so
 * they depend on registration having run first.
 */
package com.lannovia.zeldamod;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.ZeldaBlockEntities;
import com.lannovia.zeldamod.client.rendering.block_entity.JarEntityRenderer;
import com.lannovia.zeldamod.client.rendering.block_entity.shadow_blocks.ShadowBlockEntityRenderer;
import com.lannovia.zeldamod.client.rendering.entity.BombArrowRender;
import com.lannovia.zeldamod.client.rendering.entity.PlainArrowRender;
import com.lannovia.zeldamod.effect.ModEffects;
import com.lannovia.zeldamod.enchantments.ZeldaEnchantments;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.client.DekuMadScrubRenderer;
import com.lannovia.zeldamod.entity.client.DekuModel;
import com.lannovia.zeldamod.entity.client.DekuScrubRenderer;
import com.lannovia.zeldamod.entity.client.KeeseRenderer;
import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.ChuchuModel;
import com.lannovia.zeldamod.entity.client.model.DarknutModel;
import com.lannovia.zeldamod.entity.client.model.IronKnuckleModel;
import com.lannovia.zeldamod.entity.client.model.KeeseModel;
import com.lannovia.zeldamod.entity.client.model.PhantonGanonModel;
import com.lannovia.zeldamod.entity.client.render.bosses.PhantomGanonRenderer;
import com.lannovia.zeldamod.entity.client.render.chu.ChuchuRenderer;
import com.lannovia.zeldamod.entity.client.render.darknuts.DarkKnightRenderer;
import com.lannovia.zeldamod.entity.client.render.darknuts.DarknutRenderer;
import com.lannovia.zeldamod.entity.client.render.darknuts.IronKnuckleRenderer;
import com.lannovia.zeldamod.entity.client.render.keese.ElectricKeeseRenderer;
import com.lannovia.zeldamod.entity.client.render.keese.FireKeeseRenderer;
import com.lannovia.zeldamod.entity.client.render.keese.IceKeeseRenderer;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.item.armors.render.BokoblinMaskModel;
import com.lannovia.zeldamod.item.armors.render.ModModelLayers;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The annotation reuses MOD_ID, so the id the loader knows and the constant used for registry
 * names stay the same value.
 */
@Mod(ZeldaMod.MOD_ID)
public class ZeldaMod {
    /**
     * Also the namespace of the block, block entity and effect DeferredRegisters, of every ModTags
     * key and of each armour material name, so changing it renames all of those resource
     * locations.
     */
    public static final String MOD_ID = "zeldamod";

    public ZeldaMod() {
        // DeferredRegisters must attach to the mod bus, because Forge fires the registry events
        // there and not on the game bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each call only attaches a register to the bus. Its suppliers run later, registry by
        // registry, so this call order does not set the registration order. Calling ZeldaBlocks
        // first loads that class, and its static fields queue their BlockItems in ZeldaItems.ITEMS
        // before any event fires.
        ZeldaBlocks.register(modEventBus);
        ZeldaItems.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        ZeldaBlockEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEffects.register(modEventBus);
        ZeldaEnchantments.register(modEventBus);

        // SPEC is built from Config's static fields; registering it here binds the values its
        // getters return to a COMMON config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * value = Dist.CLIENT keeps this subscriber off a dedicated server, where the client renderer
     * classes it names are absent. bus = MOD is required because both renderer events are fired on
     * the mod bus.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Every registered entity type and block entity type gets its renderer; a type with none of
         * its own gets the plainest vanilla one that fits (a projectile that is no item supplier
         * draws nothing, as its particles show it).
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Each get() resolves a RegistryObject, so this handler relies on the entity types
            // already being registered when the event fires.
            event.registerEntityRenderer(ModEntityTypes.GUST_PROJECTILE.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SAND_PROJECTILE.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.FIRE_PROJECTILE.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.ICE_PROJECTILE.get(), NoopRenderer::new);

            // PlainArrowRender bounds its type parameter by AbstractArrow, so each entity type
            // paired with it must create an AbstractArrow subclass or the line does not compile;
            // all of them then show the vanilla arrow texture.
            event.registerEntityRenderer(ModEntityTypes.ANCIENT_ARROW.get(), PlainArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.BOMB_ARROW.get(), BombArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.FIRE_ARROW.get(), PlainArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.ICE_ARROW.get(), PlainArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.LIGHT_ARROW.get(), PlainArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.SHOCK_ARROW.get(), PlainArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.BOMB.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.BOMB_FLOWER.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.WATER_BOMB.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.BOMBCHU.get(), NoopRenderer::new);

            // Boomerangs draw nothing, while the three hook types reuse PlainArrowRender and so
            // must be AbstractArrow entities as well.
            event.registerEntityRenderer(ModEntityTypes.BOOMERANG.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.GALE_BOOMERANG.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.MAGIC_BOOMERANG.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.HOOKSHOT.get(), PlainArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.CLAWSHOT.get(), PlainArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.GRIPSHOT.get(), PlainArrowRender::new);

            // Both sword beam types also appear as a plain arrow.
            event.registerEntityRenderer(ModEntityTypes.SWORD_BEAM.get(), PlainArrowRender::new);
            event.registerEntityRenderer(ModEntityTypes.SWORD_BEAM2.get(), PlainArrowRender::new);

            // Mob renderers here are built from the context alone, except the chuchu ones.
            event.registerEntityRenderer(ModEntityTypes.DEKU.get(), DekuScrubRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.DEKU_MAD.get(), DekuMadScrubRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.DARK_NUT.get(), DarknutRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.DARK_KNIGHT.get(), DarkKnightRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.IRON_KNUCKLE.get(), IronKnuckleRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.KEESE.get(), KeeseRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.FIRE_KEESE.get(), FireKeeseRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.ICE_KEESE.get(), IceKeeseRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.ELECTRIC_KEESE.get(), ElectricKeeseRenderer::new);
            // The four chuchu types share ChuchuRenderer and differ only in the string argument,
            // e.g. CHUCHU_ICE passes "chuchu_ice". A lambda is needed because a constructor
            // reference cannot supply that second argument.
            event.registerEntityRenderer(ModEntityTypes.CHUCHU.get(), context -> new ChuchuRenderer(context, "chuchu"));
            event.registerEntityRenderer(ModEntityTypes.CHUCHU_ICE.get(), context -> new ChuchuRenderer(context, "chuchu_ice"));
            event.registerEntityRenderer(ModEntityTypes.CHUCHU_FIRE.get(), context -> new ChuchuRenderer(context, "chuchu_fire"));
            event.registerEntityRenderer(ModEntityTypes.CHUCHU_ELECTRIC.get(), context -> new ChuchuRenderer(context, "chuchu_electric"));
            event.registerEntityRenderer(ModEntityTypes.PHANTOM_GANON.get(), PhantomGanonRenderer::new);
            // No model of their own: the plainest vanilla renderer that fits a mob of no vanilla kind.
            event.registerEntityRenderer(ModEntityTypes.RED_BOKOBLIN.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.WHITE_BOKOBLIN.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.MOBLIN.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.KOROK.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SKULLTULA.get(), NoopRenderer::new);
            // ThrownItemRenderer requires its entity to implement ItemSupplier, so SEED, BOMB_SEED
            // and DEKU_NUT must be such entities; each is drawn as the item it supplies.
            event.registerEntityRenderer(ModEntityTypes.SEED.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.BOMB_SEED.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.DEKU_NUT.get(), ThrownItemRenderer::new);

            // Vanilla ChestRenderer bounds its type by LidBlockEntity, so LockedChestEntity must
            // implement it for this line to compile.
            event.registerBlockEntityRenderer(ZeldaBlockEntities.LOCKED_CHEST_ENTITY.get(), ChestRenderer::new);
            event.registerBlockEntityRenderer(ZeldaBlockEntities.JAR_ENTITY.get(), JarEntityRenderer::new);
            // Both shadow block entity types share one renderer class.
            event.registerBlockEntityRenderer(ZeldaBlockEntities.SHADOW_BLOCK_ENTITY.get(), ShadowBlockEntityRenderer::new);
            event.registerBlockEntityRenderer(ZeldaBlockEntities.HIDDEN_SHADOW_BLOCK_ENTITY.get(), ShadowBlockEntityRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Each layer location a renderer bakes from must be given its definition here.
            event.registerLayerDefinition(ModModelLayers.BOKOBLIN_MASK, BokoblinMaskModel::createBodyLayer);
            // The deku and mad deku layers are built by one method, as are the four keese layers
            // and the darknut and dark knight layers, so each group gets the same layer definition
            // under separate locations.
            event.registerLayerDefinition(ModModelLayers.DEKU_LAYER, DekuModel::createBodyLayer);
            event.registerLayerDefinition(ModModelLayers.DEKU_MAD_LAYER, DekuModel::createBodyLayer);
            event.registerLayerDefinition(MobModelLayers.KEESE_LAYER, KeeseModel::createBodyLayer);
            event.registerLayerDefinition(MobModelLayers.FIRE_KEESE_LAYER, KeeseModel::createBodyLayer);
            event.registerLayerDefinition(MobModelLayers.ICE_KEESE_LAYER, KeeseModel::createBodyLayer);
            event.registerLayerDefinition(MobModelLayers.ELECTRIC_KEESE_LAYER, KeeseModel::createBodyLayer);
            event.registerLayerDefinition(MobModelLayers.DARK_NUT_LAYER, DarknutModel::createBodyLayer);
            event.registerLayerDefinition(MobModelLayers.DARK_KNIGHT_LAYER, DarknutModel::createBodyLayer);
            event.registerLayerDefinition(MobModelLayers.IRON_KNUCKLE_LAYER, IronKnuckleModel::createBodyLayer);
            event.registerLayerDefinition(MobModelLayers.PHANTOM_GANON_LAYER, PhantonGanonModel::createBodyLayer);
            // The chuchu is given two locations filled by two different ChuchuModel methods, an
            // inner and an outer layer.
            event.registerLayerDefinition(MobModelLayers.CHUCHU_LAYER, ChuchuModel::createInnerLayer);
            event.registerLayerDefinition(MobModelLayers.CHUCHU_OUTER_LAYER, ChuchuModel::createOuterLayer);
        }
    }
}
