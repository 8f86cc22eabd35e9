// Stand-in for the host: Minecraft's ChestRenderer (draws a chest with its lid at its openness; draws nothing here).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ChestRenderer<T extends ChestBlockEntity> implements BlockEntityRenderer<T> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(T chest, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
    }
}
