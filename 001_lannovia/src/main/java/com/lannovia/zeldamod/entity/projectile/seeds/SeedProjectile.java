/*
 * Fills in the two hooks AbstractSeedProjectile leaves open: a fixed damage value and the item
 * stack it reports, with its own registered entity type.
 */
package com.lannovia.zeldamod.entity.projectile.seeds;

import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * The plain seed a Deku scrub shoots from its slingshot; bomb seeds build on it.
 */
public class SeedProjectile extends AbstractSeedProjectile {
    public SeedProjectile(EntityType<? extends SeedProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SeedProjectile(LivingEntity pShooter, Level pLevel) {
        // Uses the registered SEED type, so this constructor always makes plain seeds.
        super(ModEntityTypes.SEED.get(), pShooter, pLevel);
    }

    @Override
    protected double getDamage() {
        // A constant 1, unaffected by shooter or speed here.
        return 1;
    }

    @Override
    public ItemStack m_7846_() {
        // A new vanilla item stack is built on every call.
        return new ItemStack(Items.f_42404_);
    }
}
