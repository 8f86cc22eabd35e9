/*
 * A renderer for BombArrow entities that keeps ArrowRenderer's drawing and differs only in the
 * texture it reports.
 */
package com.lannovia.zeldamod.client.rendering.entity;

import com.lannovia.zeldamod.entity.projectile.arrows.BombArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BombArrowRender extends ArrowRenderer<BombArrow> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("zeldamod", "textures/entity/projectiles/bomb_arrow.png");

    public BombArrowRender(EntityRendererProvider.Context manager) {
        super(manager);
    }

    /**
     * Returns the same TEXTURE for every BombArrow and ignores the entity argument, so all bomb
     * arrows share one look.
     */
    @Override
    public ResourceLocation m_5478_(BombArrow pEntity) {
        return TEXTURE;
    }
}
