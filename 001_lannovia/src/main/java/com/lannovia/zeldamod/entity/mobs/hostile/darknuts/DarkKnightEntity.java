/*
 * A DarknutEntity subtype with its own attribute values and a different MAINHAND item. Because
 * DarknutEntity.m_6518_ calls this.m_213945_, this class's override is what equips it at spawn.
 * Goals, the ATTACKING flag and spawn setup are inherited unchanged.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.darknuts;

import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class DarkKnightEntity extends DarknutEntity {

    public DarkKnightEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Compared with DarknutEntity, the first value is 45 instead of 30, f_22278_ is 0.4,
        // f_22281_ is 4 and f_22284_ is 20.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 45.0D)
                .m_22268_(Attributes.f_22278_, 0.4f)
                .m_22268_(Attributes.f_22279_, 0.18f)
                .m_22268_(Attributes.f_22281_, 4.0f)
                .m_22268_(Attributes.f_22282_, 5.0f)
                .m_22268_(Attributes.f_22283_, 1.0D)
                .m_22268_(Attributes.f_22284_, 20.0f);

    }

    /**
     * This replaces the parent's item entirely, since super is not called.
     */
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
    }

    /**
     * Returns the same sound event as DarknutEntity.
     */
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return ModSounds.DARKNUT_INJURED.get();
    }

}
