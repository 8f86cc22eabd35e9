/*
 * Defines a tougher variant of DarknutEntity. It inherits that class's goals, synced flags,
 * animation timers and hand equipment, and declares its own attribute set plus an m_7975_
 * override.
 */
package com.lannovia.zeldamod.entity.mobs;

import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class DarkKnightEntity extends DarknutEntity {

    public DarkKnightEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Being static, this hides DarknutEntity.createAttributes rather than overriding it, so
     * whoever builds the attributes chooses the set. Compared with Darknut, f_22276_ goes from 35
     * to 54, f_22279_ from 0.2 to 0.18, f_22281_ from 10 to 12 and f_22284_ from 10 to 20.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 54.0D)
                .m_22268_(Attributes.f_22278_, 3)
                .m_22268_(Attributes.f_22279_, 0.18F)
                .m_22268_(Attributes.f_22281_, 12D)
                .m_22268_(Attributes.f_22282_, 5D)
                .m_22268_(Attributes.f_22283_, 8D)
                .m_22268_(Attributes.f_22284_, 20D);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.DARKNUT_INJURED.get();
    }
}
