/*
 * Defines an effect that calls m_183634_ on the entity from m_6742_ whenever it runs as the MINI
 * registry instance; m_6584_ returns true regardless of duration or amplifier.
 */
package com.lannovia.zeldamod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MiniEffect extends MobEffect {
    protected MiniEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        // The identity check keeps any other instance built from this class from calling
        // m_183634_.
        if (this == ModEffects.MINI.get()) {
            pLivingEntity.m_183634_();
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
