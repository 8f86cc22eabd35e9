// Stand-in for the host: Minecraft's ItemInHandLayer (draws the held stacks at the model's hands).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T> & ArmedModel> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Minecraft puts the main-hand stack in whichever arm is the entity's main arm, and
        // shrinks young models. This stub always draws the main-hand stack on the right arm at
        // full size.
        renderArmWithItem(entity, entity.m_21205_(), HumanoidArm.RIGHT, poseStack, buffers, packedLight);
        renderArmWithItem(entity, entity.m_21206_(), HumanoidArm.LEFT, poseStack, buffers, packedLight);
    }

    protected void renderArmWithItem(T entity, ItemStack stack, HumanoidArm arm, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        if (stack.m_41619_()) {
            return;
        }
        boolean left = arm == HumanoidArm.LEFT;
        poseStack.m_85836_();
        m_117386_().m_6002_(arm, poseStack);
        poseStack.m_252781_(new Quaternionf().rotationX((float) Math.toRadians(-90.0)));
        poseStack.m_252781_(new Quaternionf().rotationY((float) Math.PI));
        poseStack.m_85837_((left ? -1.0 : 1.0) / 16.0, 0.125, -0.625);
        itemInHandRenderer.renderItem(entity, stack, left ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, left, poseStack, buffers, packedLight);
        poseStack.m_85849_();
    }
}
