/*
 * Draws a shadow block item as the block it is disguised as. The disguise is read from the item
 * stack and reduced to its block. That block's default model is then rendered through the item
 * renderer as a stack of that block. When the stack holds no disguise, it falls back to the same
 * fixed block the block entity uses.
 */
package com.lannovia.zeldamod.client.rendering.block_entity.shadow_blocks;

import com.lannovia.zeldamod.block.custom.shadow_blocks.ShadowBlockItem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class ShadowBlockItemRenderer extends BlockEntityWithoutLevelRenderer {

    protected final BlockRenderDispatcher blockRenderer;
    protected ItemRenderer itemRenderer;

    /**
     * Both renderers are taken from the running client, so this must be created after the client
     * instance exists.
     */
    public ShadowBlockItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.blockRenderer = Minecraft.m_91087_().m_91289_();
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_108829_(@NotNull ItemStack itemStack, @NotNull ItemDisplayContext ctx, PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        BlockState blockStateToRender = ShadowBlockItem.loadDisguiseFromStack(itemStack);
        // A null disguise from the stack maps to the fallback block instead of failing.
        Block blockToRender = Optional.ofNullable(blockStateToRender).map(BlockBehaviour.BlockStateBase::m_60734_).orElse(Blocks.f_50126_);

        poseStack.m_85836_();
        boolean leftHand = ctx == ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
        poseStack.m_85837_(0.5, 0.5, 0.5);
        // Only the block's default state is drawn, so the properties of the stored disguise state
        // do not show in the item.
        BlockState stateForRendering = blockToRender.m_49966_();
        BakedModel modelToRender = blockRenderer.m_110910_(stateForRendering);
        itemRenderer.m_115143_(new ItemStack(blockToRender), ctx, leftHand, poseStack, bufferSource, combinedLight, combinedOverlay, modelToRender);
        // Popping the pose pushed above keeps the half-block offset from leaking into later
        // rendering.
        poseStack.m_85849_();
    }
}
