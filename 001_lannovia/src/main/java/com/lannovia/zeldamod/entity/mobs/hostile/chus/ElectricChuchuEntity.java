/*
 * Defines a chuchu subtype that keeps everything from ChuchuEntity except its own base attribute
 * values and the onHit hook, where it puts a status effect on whatever it struck.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.chus;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Chuchu variant whose hits shock the target, slowing it to a crawl for three seconds.
 */
public class ElectricChuchuEntity extends ChuchuEntity {
    public ElectricChuchuEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Starts from Monster's attribute set; each chained call pairs one attribute with its base
     * value, replacing the Monster default for it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 4.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22268_(Attributes.f_22282_, 0.8f);
    }

    @Override
    protected void onHit(LivingEntity pTarget) {
        // MobEffectInstance takes a duration in ticks and a zero-based amplifier: 60 ticks is
        // three seconds at 20 ticks per second, and amplifier 2 is level III.
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
    }
}
