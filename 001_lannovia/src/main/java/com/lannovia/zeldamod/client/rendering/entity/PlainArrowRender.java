package com.lannovia.zeldamod.client.rendering.entity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;

/**
 * The arrow-like projectiles with no renderer of their own are drawn as a plain vanilla arrow.
 */
public class PlainArrowRender<T extends AbstractArrow> extends ArrowRenderer<T> {

    /**
     * Every entity this renderer draws uses this one vanilla texture, whatever its type, so they
     * all look like a plain arrow.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/projectiles/arrow.png");

    public PlainArrowRender(EntityRendererProvider.Context manager) {
        super(manager);
    }

    /**
     * Ignores the entity and always returns TEXTURE.
     */
    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return TEXTURE;
    }
}
