/*
 * Renderer for JarEntity whose render entry point has an empty body, so it adds no drawing beyond
 * the block itself; the constructor keeps nothing from its context.
 */
package com.lannovia.zeldamod.block.entity.renderer;

import com.lannovia.zeldamod.block.entity.JarEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class JarEntityRenderer implements BlockEntityRenderer<JarEntity> {

    public JarEntityRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public void m_6922_(JarEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

    }
}
