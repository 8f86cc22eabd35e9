/*
 * Defines a lasting effect that may deal 1.0 of damage to the entity on any call of m_6742_. It
 * only does so for the GLOOM registry instance, only when the entity lacks GLOOM_RESIST, and only
 * while m_21223_() is above 2.0.
 */
package com.lannovia.zeldamod.effect;

import java.util.Random;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class GloomEffect extends MobEffect {
    protected GloomEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        if (this == ModEffects.GLOOM.get() && !pLivingEntity.m_21023_(ModEffects.GLOOM_RESIST.get()) && pLivingEntity.m_21223_() > 2.0F) {
            // nextFloat() returns a value in [0, 1), so this passes on roughly 20% of calls; a new
            // Random is built on each call.
            if (new Random().nextFloat() > 0.8f) {
                pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269251_(), 1.0f);
            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
