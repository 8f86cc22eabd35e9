/*
 * Client-side renderer for the Darknut mob: it builds a DarknutModel from the dark-nut layer,
 * casts a 0.2 shadow and adds an ItemInHandLayer so held items are drawn. Every instance gets one
 * fixed texture.
 */
package com.lannovia.zeldamod.entity.client.render.darknuts;

import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.DarknutModel;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.DarknutEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class DarknutRenderer extends MobRenderer<DarknutEntity, DarknutModel<DarknutEntity>> {
    public DarknutRenderer(EntityRendererProvider.Context pContext) {
        // Uses the DARK_NUT_LAYER definition; DarkKnightRenderer uses the same model class with a
        // different layer and texture.
        super(pContext, new DarknutModel<>(pContext.m_174023_(MobModelLayers.DARK_NUT_LAYER)), 0.2F);
        this.m_115326_(new ItemInHandLayer<>(this, pContext.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(DarknutEntity pEntity) {
        return new ResourceLocation("zeldamod","textures/entity/mob/dark_nut.png");
    }

    @Override
    public void m_7392_(DarknutEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
