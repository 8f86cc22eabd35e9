/*
 * A DarknutEntity subtype that changes only its attribute values, inheriting goals, equipment from
 * m_213945_, sounds and spawn setup.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.darknuts;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class IronKnuckleEntity extends DarknutEntity  {

    public IronKnuckleEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Compared with DarknutEntity, f_22278_ is 3 instead of 0.35, f_22281_ is 12 instead of 2,
        // f_22283_ is 8 instead of 1, and the first value is 54.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 54.0D)
                .m_22268_(Attributes.f_22278_, 3f)
                .m_22268_(Attributes.f_22279_, 0.18f)
                .m_22268_(Attributes.f_22281_, 12.0f)
                .m_22268_(Attributes.f_22282_, 5.0f)
                .m_22268_(Attributes.f_22283_, 8.0D)
                .m_22268_(Attributes.f_22284_, 20.0f);
    }

}
