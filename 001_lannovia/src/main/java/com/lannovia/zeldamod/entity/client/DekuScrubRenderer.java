/*
 * Draws DekuScrubEntity with a DekuModel from DEKU_LAYER and the deku_scrub_leaves.png texture.
 * When m_6162_ is true it shrinks the pose before handing off to MobRenderer. It shares its entity
 * and model classes with DekuMadScrubRenderer and differs only in layer and texture.
 */
package com.lannovia.zeldamod.entity.client;

import com.lannovia.zeldamod.entity.mobs.hostile.deku.DekuScrubEntity;
import com.lannovia.zeldamod.item.armors.render.ModModelLayers;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DekuScrubRenderer extends MobRenderer<DekuScrubEntity, DekuModel<DekuScrubEntity>> {
    public DekuScrubRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new DekuModel<>(pContext.m_174023_(ModModelLayers.DEKU_LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation m_5478_(DekuScrubEntity pEntity) {
        return new ResourceLocation("zeldamod", "textures/entity/mob/deku_scrub_leaves.png");
    }


    @Override
    public void m_7392_(DekuScrubEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
        // The scale must go onto the pose stack before the super call, because MobRenderer draws
        // with whatever transform the stack holds. With 0.5 on every axis, the model comes out at
        // half its height, width and depth.
        if(pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
