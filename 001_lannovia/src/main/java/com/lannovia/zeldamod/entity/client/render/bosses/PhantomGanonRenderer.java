/*
 * Client-side renderer for the Phantom Ganon boss: it builds a PhantonGanonModel from its
 * registered model layer, casts a 0.2 shadow and adds an ItemInHandLayer so held items are drawn
 * with the body. Every instance uses one fixed texture.
 */
package com.lannovia.zeldamod.entity.client.render.bosses;

import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.PhantonGanonModel;
import com.lannovia.zeldamod.entity.mobs.bosses.PhantomGanonEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class PhantomGanonRenderer extends MobRenderer<PhantomGanonEntity, PhantonGanonModel<PhantomGanonEntity>> {

    public PhantomGanonRenderer(EntityRendererProvider.Context pContext) {
        // ItemInHandLayer only accepts a parent whose model is an ArmedModel, so PhantonGanonModel
        // has to provide arm transforms for this line to compile.
        super(pContext, new PhantonGanonModel<>(pContext.m_174023_(MobModelLayers.PHANTOM_GANON_LAYER)), 0.2F);
        this.m_115326_(new ItemInHandLayer<>(this, pContext.m_234598_()));
    }



    @NotNull
    @Override
    public ResourceLocation m_5478_(PhantomGanonEntity pEntity) {
        return new ResourceLocation("zeldamod","textures/entity/mob/phantom_ganondorf.png");
    }

    @Override
    public void m_7392_(PhantomGanonEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
