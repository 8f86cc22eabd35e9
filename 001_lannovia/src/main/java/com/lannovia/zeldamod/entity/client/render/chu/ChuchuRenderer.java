package com.lannovia.zeldamod.entity.client.render.chu;

import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.ChuchuModel;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.ChuchuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the four chuchus: the chuchu model baked from its inner layer, with ChuchuOuterLayer's
 * translucent shell over it; each chuchu type is registered with its own texture name.
 */
public class ChuchuRenderer extends MobRenderer<ChuchuEntity, ChuchuModel<ChuchuEntity>> {
    private final ResourceLocation texture;

    public ChuchuRenderer(EntityRendererProvider.Context pContext, String textureName) {
        // 0.2F is the shadow radius, as for the other mobs.
        super(pContext, new ChuchuModel<>(pContext.m_174023_(MobModelLayers.CHUCHU_LAYER)), 0.2F);
        // The shell layer is drawn after the body, so it covers it.
        this.m_115326_(new ChuchuOuterLayer<>(this, pContext.m_174027_()));
        // Built once per renderer, so a name "n" gives zeldamod:textures/entity/mob/n.png.
        this.texture = new ResourceLocation("zeldamod", "textures/entity/mob/" + textureName + ".png");
    }

    @Override
    public ResourceLocation m_5478_(ChuchuEntity pEntity) {
        return texture;
    }
}
