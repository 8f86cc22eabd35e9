/*
 * A Monster subclass that adds no goals or behaviour here; what sets it apart is its base
 * attribute values and the fixed MobType it reports.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.skulltula;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Spider-like monster with an armoured back.
 */
public class SkulltulaEntity extends Monster {
    public SkulltulaEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Monster's attribute set with four values overridden; f_22284_ is set only here among the
     * mobs in this document.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 6.0D);
    }

    @Override
    public MobType m_6336_() {
        // A fixed constant regardless of state, replacing the type Monster would report.
        return MobType.f_21642_;
    }
}
