/*
 * Draws the electric keese: the constructor builds a KeeseModel from ELECTRIC_KEESE_LAYER, m_5478_
 * returns a fixed texture path in the zeldamod namespace, and m_7392_ leaves all drawing to
 * MobRenderer.
 */
package com.lannovia.zeldamod.entity.client.render.keese;

import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.KeeseModel;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.ElectricKeeseEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ElectricKeeseRenderer extends MobRenderer<ElectricKeeseEntity, KeeseModel<ElectricKeeseEntity>> {
    public ElectricKeeseRenderer(EntityRendererProvider.Context pContext) {
        // The model comes from its own baked layer, so this renderer's shape stays apart from the
        // fire and ice renderers; 0.2f is MobRenderer's shadow radius.
        super(pContext, new KeeseModel<>(pContext.m_174023_(MobModelLayers.ELECTRIC_KEESE_LAYER)), 0.2f);
    }

    @Override
    public ResourceLocation m_5478_(ElectricKeeseEntity pEntity) {
        return new ResourceLocation("zeldamod","textures/entity/mob/keese_electric.png");
    }

    @Override
    public void m_7392_(ElectricKeeseEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
        // Adds nothing to the parent's drawing; the call keeps the override in place without
        // changing output.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
