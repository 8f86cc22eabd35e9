// Stand-in for the host: Minecraft's ItemInHandRenderer (draws a held stack through the item renderer).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        if (!stack.m_41619_()) {
            // Ignores leftHand, which the game passes on to the item renderer along with the
            // entity.
            itemRenderer.m_269128_(stack, context, packedLight, OverlayTexture.f_118083_, poseStack, buffers, entity.m_9236_(), entity.m_19879_() + context.ordinal());
        }
    }
}
