/*
 * Draws the darknut mob with a DarknutModel built from DARK_NUT_LAYER and the darknut.png texture.
 * MobRenderer does all the drawing, and this class only picks the model layer, the shadow size and
 * the texture.
 */
package com.lannovia.zeldamod.entity.client;

import com.lannovia.zeldamod.entity.client.model.DarknutModel;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.DarknutEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DarknutRenderer extends MobRenderer<DarknutEntity, DarknutModel<DarknutEntity>> {
    public DarknutRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new DarknutModel<>(pContext.m_174023_(MobModelLayers.DARK_NUT_LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation m_5478_(DarknutEntity pEntity) {
        // The path resolves inside the zeldamod namespace, so the texture must sit under
        // textures/entity/mob in that mod's assets.
        return new ResourceLocation("zeldamod", "textures/entity/mob/darknut.png");
    }

    @Override
    public void m_7392_(DarknutEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
