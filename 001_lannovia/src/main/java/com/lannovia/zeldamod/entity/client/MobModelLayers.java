/*
 * Names each model layer by a mod-id location plus a layer name. A renderer bakes its model from
 * one of these, as ChuchuRenderer does with CHUCHU_LAYER. The location and layer name together
 * must be unique, which is why the two chuchu layers share a location but not a layer name.
 */
package com.lannovia.zeldamod.entity.client;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class MobModelLayers {
    /**
     * The four keese layers differ only in their location path, and KeeseModel's comment says it
     * serves all four.
     */
    public static final ModelLayerLocation KEESE_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "keese"), "main");
    public static final ModelLayerLocation FIRE_KEESE_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "fire_keese"), "main");
    public static final ModelLayerLocation ICE_KEESE_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "ice_keese"), "main");
    public static final ModelLayerLocation ELECTRIC_KEESE_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "electric_keese"), "main");
    /**
     * The dark nut and the dark knight each have their own layer, although DarknutModel draws
     * both.
     */
    public static final ModelLayerLocation DARK_NUT_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "dark_nut"), "main");
    public static final ModelLayerLocation DARK_KNIGHT_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "dark_knight"), "main");
    public static final ModelLayerLocation IRON_KNUCKLE_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "iron_knuckle"), "main");
    public static final ModelLayerLocation PHANTOM_GANON_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "phantom_ganon"), "main");
    /**
     * CHUCHU_LAYER is the inner body that ChuchuRenderer bakes, under layer name "main".
     */
    public static final ModelLayerLocation CHUCHU_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "chuchu"), "main");
    /**
     * Same "chuchu" location as CHUCHU_LAYER, told apart only by the layer name "outer".
     */
    public static final ModelLayerLocation CHUCHU_OUTER_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "chuchu"), "outer");
}
