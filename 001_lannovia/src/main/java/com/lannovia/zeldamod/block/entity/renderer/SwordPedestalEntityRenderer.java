/*
 * Renders the stack held by a SwordPedestalEntity as a FIXED-context item above the block, turned
 * according to its SwordPedestalBlock.FACING value. The entry point reads getSword and calls
 * renderSword only when m_41619_ is false for that stack. renderSword wraps an offset and three
 * facing-dependent rotations between m_85836_ and m_85849_, then lights the item from the level at
 * the entity's position.
 */
package com.lannovia.zeldamod.block.entity.renderer;

import com.lannovia.zeldamod.block.custom.SwordPedestalBlock;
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
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class SwordPedestalEntityRenderer implements BlockEntityRenderer<SwordPedestalEntity> {

    public SwordPedestalEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(SwordPedestalEntity te, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

        ItemStack sword = te.getSword();
        // An empty pedestal skips renderSword entirely, so no transform or draw call happens for
        // it.
        if (!sword.m_41619_()) {
            renderSword(te, sword, pPartialTick, pPoseStack, pBuffer, pPackedLight, pPackedOverlay);
        }
        
    }

    private void renderSword(SwordPedestalEntity te, ItemStack sword, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        pPoseStack.m_85836_();

        pPoseStack.m_85837_(0.5, 0.6, 0.5);

        // Rotate based on facing direction
        switch (te.m_58900_().m_61143_(SwordPedestalBlock.FACING)) {
            // East and west produce identical poses, and so do north and south. Any FACING value
            // not named in these cases leaves the item unrotated.
            case WEST, EAST ->{
                // Flipping upside down
                pPoseStack.m_252781_(Axis.f_252529_.m_252977_(180));

                // Rotating 90 degrees so it faces front
                pPoseStack.m_252781_(Axis.f_252436_.m_252977_(90));

                // Rotating so the handle is facing down
                pPoseStack.m_252781_(Axis.f_252403_.m_252977_(-45));
            }
            // Matches the branch above except that the turn about f_252436_ is 180 degrees rather
            // than 90.
            case NORTH, SOUTH -> {
                // Flipping upside down
                pPoseStack.m_252781_(Axis.f_252529_.m_252977_(180));

                // Rotating 180 degrees so it faces front
                pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180));

                // Rotating so the handle is facing down
                pPoseStack.m_252781_(Axis.f_252403_.m_252977_(-45));
            }
        }

        // Uses the light from getLightLevel instead of the packed light passed in, and
        // OverlayTexture.f_118083_ instead of pPackedOverlay.
        itemRenderer.m_269128_(sword, ItemDisplayContext.FIXED, getLightLevel(te.m_58904_(), te.m_58899_()), OverlayTexture.f_118083_, pPoseStack, pBuffer, te.m_58904_(), 1 );

        pPoseStack.m_85849_();
    }

    /**
     * Reads BLOCK and SKY light at pos and joins them through LightTexture.m_109885_ into one
     * packed int.
     */
    private int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }
}
