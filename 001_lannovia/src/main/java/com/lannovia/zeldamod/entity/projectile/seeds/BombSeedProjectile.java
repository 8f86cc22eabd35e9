/*
 * Seed projectile that explodes with power 1.5 at its own position after the inherited handling of
 * either a block hit or an entity hit, then calls m_146870_.
 */
package com.lannovia.zeldamod.entity.projectile.seeds;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class BombSeedProjectile extends SeedProjectile{
    /**
     * Set to 1.5 by both constructors and final, so every bomb seed uses the same power.
     */
    private final float explosionPower;
    public BombSeedProjectile(EntityType<? extends SeedProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        explosionPower = 1.5F;
    }

    public BombSeedProjectile(Level worldIn) {
        super(ModEntityTypes.BOMB_SEED.get(), worldIn);
        explosionPower = 1.5F;
    }

    @Override
    public ItemStack m_7846_() {
        return ZeldaItems.BOMB_SEEDS.get().m_7968_();
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        explode();
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // The inherited entity hit has already applied its damage and lowered m_21234_.
        explode();
    }

    /**
     * The projectile is passed as the explosion's source and its current coordinates as the
     * centre, with ExplosionInteraction.NONE as the block-interaction mode.
     */
    private void explode(){
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), explosionPower, Level.ExplosionInteraction.NONE);
        this.m_146870_();
    }
}
