// Stand-in for the host: Minecraft's ItemRenderer; draws nothing and keeps a record of each stack it was asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    private final List<Rendered> rendered = new ArrayList<>();

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay, BakedModel model) {
        if (!stack.m_41619_()) {
            rendered.add(new Rendered(stack.m_41777_(), context, leftHand, new Matrix4f(poseStack.last().pose()), model));
        }
    }

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) {
        // Treats left-hand contexts as left-handed, where the game passes false here; the model is
        // the item wrapped as is, ignoring level and seed, not a resolved baked model.
        m_115143_(stack, context, context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND,
                poseStack, buffers, packedLight, packedOverlay, new ItemModel(stack.m_41720_()));
    }

    public List<Rendered> getRendered() {
        return List.copyOf(rendered);
    }

    public void clearRendered() {
        rendered.clear();
    }

    public record Rendered(ItemStack stack, ItemDisplayContext context, boolean leftHand, Matrix4f pose, BakedModel model) {
    }

    public record ItemModel(Item item) implements BakedModel {
    }
}
