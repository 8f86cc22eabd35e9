/*
 * Client-side renderer for the Dark Knight mob: it builds a DarknutModel from the dark-knight
 * layer, casts a 0.2 shadow and adds an ItemInHandLayer for held items. Every instance uses a
 * single fixed texture.
 */
package com.lannovia.zeldamod.entity.client.render.darknuts;

import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.DarknutModel;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.DarkKnightEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class DarkKnightRenderer extends MobRenderer<DarkKnightEntity, DarknutModel<DarkKnightEntity>> {
    public DarkKnightRenderer(EntityRendererProvider.Context pContext) {
        // Shares the DarknutModel class with DarknutRenderer but bakes it from its own layer, so
        // the two mobs can differ in geometry.
        super(pContext, new DarknutModel<>(pContext.m_174023_(MobModelLayers.DARK_KNIGHT_LAYER)), 0.2F);
        this.m_115326_(new ItemInHandLayer<>(this, pContext.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(DarkKnightEntity pEntity) {
        return new ResourceLocation("zeldamod","textures/entity/mob/dark_knight.png");
    }

    @Override
    public void m_7392_(DarkKnightEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
