package com.lannovia.zeldamod.entity.mobs.hostile.deku;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The mad scrub: a Deku scrub of its own type, tougher and faster, with the same seeds and the
 * same respect for the Deku mask.
 */
public class DekuMadScrubEntity extends DekuScrubEntity {
    public DekuMadScrubEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built from Monster's defaults, not from DekuScrubEntity's list. Any value that list sets
        // and this one omits is not inherited.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22278_, 0.80f)
                .m_22268_(Attributes.f_22279_, 0.25f)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22283_, 3.0D);
    }
}
