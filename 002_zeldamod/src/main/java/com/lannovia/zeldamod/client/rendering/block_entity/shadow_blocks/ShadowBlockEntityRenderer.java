package com.lannovia.zeldamod.client.rendering.block_entity.shadow_blocks;

import com.lannovia.zeldamod.block.entity.shadow_blocks.ShadowBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws a placed shadow block (plain or hidden) as its disguise, through the block model as
 * ShadowBlockItemRenderer draws the item.
 */
public class ShadowBlockEntityRenderer implements BlockEntityRenderer<ShadowBlockEntity> {

    protected final BlockRenderDispatcher blockRenderer;

    /**
     * The dispatcher is taken once from the provider context and then reused for every shadow
     * block entity this renderer draws.
     */
    public ShadowBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.blockRenderer = context.m_173584_();
    }

    @Override
    public void m_6922_(ShadowBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        // Without a disguise, the same default block as getAppearance, without setting it.
        BlockState disguise = blockEntity.getDisguise();
        // Light and overlay pass through unchanged, so the disguise is lit like the shadow block's
        // own position, not like the block it imitates.
        blockRenderer.m_110912_(disguise != null ? disguise : Blocks.f_50126_.m_49966_(), poseStack, bufferSource, combinedLight, combinedOverlay);
    }
}
