/*
 * Draws the keese mob with a KeeseModel built from KEESE_LAYER and the keese.png texture.
 * MobRenderer does all the drawing, and this class only picks the model layer, the shadow size and
 * the texture.
 */
package com.lannovia.zeldamod.entity.client;

import com.lannovia.zeldamod.entity.client.model.KeeseModel;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.KeeseEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KeeseRenderer extends MobRenderer<KeeseEntity, KeeseModel<KeeseEntity>> {
    public KeeseRenderer(EntityRendererProvider.Context pContext) {
        // 0.2F is MobRenderer's shadow radius, the same small shadow the other mob renderers here
        // use.
        super(pContext, new KeeseModel<>(pContext.m_174023_(MobModelLayers.KEESE_LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation m_5478_(KeeseEntity pEntity) {
        return new ResourceLocation("zeldamod", "textures/entity/mob/keese.png");
    }

    @Override
    public void m_7392_(KeeseEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);

    }
}
