/*
 * Draws the fire keese: the constructor builds a KeeseModel from FIRE_KEESE_LAYER, m_5478_ returns
 * a fixed texture path in the zeldamod namespace, and m_7392_ leaves all drawing to MobRenderer.
 */
package com.lannovia.zeldamod.entity.client.render.keese;

import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.KeeseModel;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.FireKeeseEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FireKeeseRenderer extends MobRenderer<FireKeeseEntity, KeeseModel<FireKeeseEntity>> {
    public FireKeeseRenderer(EntityRendererProvider.Context pContext) {
        // The model comes from its own baked layer, so this renderer's shape stays apart from the
        // electric and ice renderers; 0.2f is MobRenderer's shadow radius.
        super(pContext, new KeeseModel<>(pContext.m_174023_(MobModelLayers.FIRE_KEESE_LAYER)), 0.2f);
    }

    @Override
    public ResourceLocation m_5478_(FireKeeseEntity pEntity) {
        return new ResourceLocation("zeldamod","textures/entity/mob/keese_fire.png");
    }

    @Override
    public void m_7392_(FireKeeseEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
        // Adds nothing to the parent's drawing; output is exactly the parent's.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
