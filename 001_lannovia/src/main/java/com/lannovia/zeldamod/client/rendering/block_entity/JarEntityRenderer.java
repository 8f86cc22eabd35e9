/*
 * A block entity renderer for JarEntity that keeps nothing from its constructor's context and
 * holds no state.
 */
package com.lannovia.zeldamod.client.rendering.block_entity;

import com.lannovia.zeldamod.block.entity.JarEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class JarEntityRenderer implements BlockEntityRenderer<JarEntity> {
    public JarEntityRenderer(BlockEntityRendererProvider.Context context) {

    }

    /**
     * The body is empty: no argument is read and nothing is written to the pose stack or buffers.
     */
    @Override
    public void m_6922_(JarEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

    }
}
