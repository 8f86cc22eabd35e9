/*
 * Client-side renderer for the Iron Knuckle mob: it builds an IronKnuckleModel from its registered
 * layer, casts a 0.2 shadow and adds an ItemInHandLayer so held items render with it. All
 * instances share one texture.
 */
package com.lannovia.zeldamod.entity.client.render.darknuts;

import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.IronKnuckleModel;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.IronKnuckleEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class IronKnuckleRenderer extends MobRenderer<IronKnuckleEntity, IronKnuckleModel<IronKnuckleEntity>> {
    public IronKnuckleRenderer(EntityRendererProvider.Context pContext) {
        // ItemInHandLayer requires an ArmedModel parent, so IronKnuckleModel must provide arm
        // transforms for held items.
        super(pContext, new IronKnuckleModel<>(pContext.m_174023_(MobModelLayers.IRON_KNUCKLE_LAYER)), 0.2F);
        this.m_115326_(new ItemInHandLayer<>(this, pContext.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(IronKnuckleEntity pEntity) {
        return new ResourceLocation("zeldamod","textures/entity/mob/iron_knuckle.png");
    }

    @Override
    public void m_7392_(IronKnuckleEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
