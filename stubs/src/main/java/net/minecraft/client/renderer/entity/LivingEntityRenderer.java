// Stand-in for the host: Minecraft's LivingEntityRenderer (model, layers, body transforms; draws nothing).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    private static final float DEG = (float) (Math.PI / 180.0);
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
        return OverlayTexture.pack(OverlayTexture.u(whiteOverlayProgress), OverlayTexture.v(entity.m_21224_()));
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        model.riding = entity.m_20159_();
        model.young = entity.m_6162_();
        // Uses the current body and head yaw with no partial-tick blending, unlike the game, which
        // interpolates both.
        float bodyYaw = entity.f_20883_;
        float headYaw = wrapDegrees(entity.m_6080_() - bodyYaw);
        float pitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTick;
        float ageInTicks = entity.f_19797_ + partialTick;
        float limbSwingAmount = Math.min(entity.f_267362_.speed(partialTick), 1.0f);
        float limbSwing = entity.f_267362_.position(partialTick);
        // Rotates by body yaw only; the game also applies its sleeping, shaking, death and scale
        // steps here.
        poseStack.m_252781_(new Quaternionf().rotationY((180.0f - bodyYaw) * DEG));
        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
        poseStack.m_85837_(0.0, -1.501, 0.0);
        model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, pitch);
        boolean visible = !entity.m_20145_();
        boolean glowing = Minecraft.m_91087_().m_91314_(entity);
        ResourceLocation texture = m_5478_(entity);
        // Omits the game's translucent case for an invisible entity the local player can still
        // see.
        RenderType renderType = visible ? model.renderType(texture) : glowing ? RenderType.m_110491_(texture) : null;
        if (renderType != null) {
            model.m_7695_(poseStack, buffers.m_6299_(renderType), packedLight, m_115338_(entity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
        }
        if (!entity.m_5833_()) {
            for (RenderLayer<T, M> layer : layers) {
                layer.m_6494_(poseStack, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, headYaw, pitch);
            }
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }

    private static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0f;
        if (wrapped >= 180.0f) {
            wrapped -= 360.0f;
        }
        if (wrapped < -180.0f) {
            wrapped += 360.0f;
        }
        return wrapped;
    }
}
