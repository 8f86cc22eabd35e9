/*
 * Holds the model layer locations for the mod's armour models. Each is in the mod's namespace with
 * the layer name "main", so the three differ only by path.
 */
package com.lannovia.zeldamod.item.armors.render;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation BOKOBLIN_MASK = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "bokoblin_mask"), "main");
    public static final ModelLayerLocation DEKU_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "deku"), "main");
    public static final ModelLayerLocation DEKU_MAD_LAYER = new ModelLayerLocation(new ResourceLocation(ZeldaMod.MOD_ID, "deku_mad"), "main");
}
