/*
 * Draws the ItemStack from a SwordPedestalEntity's getSword through the game's ItemRenderer.
 * m_6922_ decides whether to draw at all, and renderSword applies a fixed offset and a chain of
 * Axis rotations, one of them chosen by the block's FACING property. getLightLevel supplies light
 * read from the world at the block's position.
 */
package com.lannovia.zeldamod.client.rendering.block_entity;

import com.lannovia.zeldamod.block.custom.pedastal.SwordPedestalBlock;
import com.lannovia.zeldamod.block.entity.SwordPedestalEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class SwordPedestalEntityRenderer<T extends SwordPedestalEntity> implements BlockEntityRenderer<T>
{

    public SwordPedestalEntityRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(T blockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        ItemStack stack = blockEntity.getSword();
        // renderSword runs only when m_41619_ is false for the stack; otherwise nothing is drawn
        // for this pedestal.
        if(!stack.m_41619_()) {
            renderSword(blockEntity, stack, pPartialTick, pPoseStack, pBuffer, pPackedLight, pPackedOverlay);
        }
    }

    private void renderSword(T blockEntity, ItemStack stack, float pPartialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.6, 0.5);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180f));


        // WEST and EAST add a 90 turn about f_252436_; every other facing value falls to the
        // default 180 turn, so NORTH and SOUTH share one pose.
        switch((Direction)blockEntity.m_58900_().m_61143_(SwordPedestalBlock.FACING))
        {
            case WEST, EAST -> poseStack.m_252781_(Axis.f_252436_.m_252977_(90f));
            default -> poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
        }

        poseStack.m_252781_(Axis.f_252403_.m_252977_(-45f));
        // Light comes from getLightLevel at the block's own position rather than from packedLight,
        // and packedOverlay is likewise replaced by OverlayTexture.f_118083_.
        itemRenderer.m_269128_( stack, ItemDisplayContext.FIXED,
                this.getLightLevel(blockEntity.m_58904_(), blockEntity.m_58899_()),
                OverlayTexture.f_118083_, poseStack, buffer, blockEntity.m_58904_(), 1);


        poseStack.m_85849_();
    }

    /**
     * Reads block light and sky light separately at pos and combines them into one int with
     * LightTexture.m_109885_.
     */
    private int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }
}
