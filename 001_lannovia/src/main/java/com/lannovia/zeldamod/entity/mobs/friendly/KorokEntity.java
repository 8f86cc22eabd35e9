/*
 * Defines the korok as a PathfinderMob with two attribute values.
 */
package com.lannovia.zeldamod.entity.mobs.friendly;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Small friendly forest spirit; Deku scrubs hunt it.
 */
public class KorokEntity extends PathfinderMob {
    public KorokEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Starts from Mob.m_21552_(), not from a Monster builder, and sets two values. The one under
     * f_22276_ is 8.0, twice the chuchu's 4.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }
}
