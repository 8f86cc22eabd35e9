/*
 * Defines an effect whose m_6742_ strips MobEffects.f_19615_ and the GLOOM effect from the entity
 * through m_21195_, but only when running as the GLOOM_RESIST registry instance; m_6584_ returns
 * true for every duration and amplifier.
 */
package com.lannovia.zeldamod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class GloomResist extends MobEffect {
    protected GloomResist(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        // GloomEffect also checks m_21023_ for GLOOM_RESIST and skips its damage, so this effect
        // blocks Gloom damage as well as removing Gloom.
        if (this == ModEffects.GLOOM_RESIST.get()) {
            pLivingEntity.m_21195_(MobEffects.f_19615_);
            pLivingEntity.m_21195_(ModEffects.GLOOM.get());
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
