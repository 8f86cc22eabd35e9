/*
 * Draws the dark knight mob with a DarknutModel built from DARK_KNIGHT_LAYER and the
 * dark_knight.png texture. MobRenderer does all the drawing, and this class only picks the model
 * layer, the shadow size and the texture.
 */
package com.lannovia.zeldamod.entity.client;

import com.lannovia.zeldamod.entity.client.model.DarknutModel;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.DarkKnightEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DarkKnightRenderer extends MobRenderer<DarkKnightEntity, DarknutModel<DarkKnightEntity>> {
    public DarkKnightRenderer(EntityRendererProvider.Context pContext) {
        // 0.2F is MobRenderer's shadow radius. The model class is the same one DarknutRenderer
        // uses; only the layer and texture differ.
        super(pContext, new DarknutModel<>(pContext.m_174023_(MobModelLayers.DARK_KNIGHT_LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation m_5478_(DarkKnightEntity pEntity) {
        return new ResourceLocation("zeldamod", "textures/entity/mob/dark_knight.png");
    }

    @Override
    public void m_7392_(DarkKnightEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
