/*
 * Draws a second, separately built Chuchu model over the entity's base model, using the parent
 * renderer's texture. On each frame it skips invisible entities unless they should still glow. It
 * then copies the parent model's state into its own model, reruns the pose steps and renders with
 * a render type chosen by that glow check.
 */
package com.lannovia.zeldamod.entity.client.render.chu;

import com.lannovia.zeldamod.entity.client.MobModelLayers;
import com.lannovia.zeldamod.entity.client.model.ChuchuModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChuchuOuterLayer<T extends LivingEntity> extends RenderLayer<T, ChuchuModel<T>> {

    /**
     * Separate model built from the outer-layer definition, posed anew from the parent model on
     * every render call.
     */
    private final EntityModel<T> model;

    public ChuchuOuterLayer(RenderLayerParent<T, ChuchuModel<T>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        this.model = new ChuchuModel<>(pModelSet.m_171103_(MobModelLayers.CHUCHU_OUTER_LAYER));
    }

    @Override
    public void m_6494_(PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // True only for an entity that is invisible yet should still glow; an invisible,
        // non-glowing Chuchu leaves this false.
        boolean glowingWhileInvisible = minecraft.m_91314_(pLivingEntity) && pLivingEntity.m_20145_();
        // A visible entity always draws; an invisible one draws only in the glowing case,
        // otherwise the layer adds nothing.
        if (!pLivingEntity.m_20145_() || glowingWhileInvisible) {
            VertexConsumer vertexconsumer;
            // The glowing case picks a different render type from the visible case; both are built
            // from the parent's texture for this entity.
            if (glowingWhileInvisible) {
                vertexconsumer = pBuffer.m_6299_(RenderType.m_110491_(this.m_117347_(pLivingEntity)));
            } else {
                vertexconsumer = pBuffer.m_6299_(RenderType.m_110473_(this.m_117347_(pLivingEntity)));
            }

            // Copying from the parent model first keeps the outer model's shared state in step
            // with the body before the pose calls below set its parts.
            this.m_117386_().m_102624_(this.model);
           this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTicks);
           this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
           // Red, green, blue and alpha are all 1.0, so the texture is drawn untinted; the overlay
           // value is computed from the entity, so its overlay matches the body's.
           this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0F), 1.0F,1.0f,1.0f, 1.0f);
        }
    }
}
