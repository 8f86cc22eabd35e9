// Stand-in for the host: Minecraft's ArrowRenderer (orients an arrow along its flight; draws nothing).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    private static final float DEG = (float) (Math.PI / 180.0);

    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        float yaw = entity.f_19859_ + (entity.m_146908_() - entity.f_19859_) * partialTick;
        float pitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTick;
        poseStack.m_252781_(new Quaternionf().rotationY((yaw - 90.0f) * DEG));
        poseStack.m_252781_(new Quaternionf().rotationZ(pitch * DEG));
        poseStack.m_85841_(0.05f, 0.05f, 0.05f);
        // Gets the buffer but writes nothing to it; the game first adds shake, an X rotation and
        // an offset, then draws the arrow's quads.
        buffers.m_6299_(RenderType.entityCutoutNoCull(m_5478_(entity)));
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }
}
