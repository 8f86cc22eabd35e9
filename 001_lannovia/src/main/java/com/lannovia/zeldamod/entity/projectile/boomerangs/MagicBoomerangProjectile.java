/*
 * Adds nothing to BoomerangProjectile: both constructors forward unchanged, one for the entity
 * type factory when spawned or loaded, one for a throw by a player.
 */
package com.lannovia.zeldamod.entity.projectile.boomerangs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * The magic boomerang in flight: a boomerang of its own entity type.
 */
public class MagicBoomerangProjectile extends BoomerangProjectile {
    public MagicBoomerangProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The int hand goes straight to the parent, which decides what its values mean.
     */
    public MagicBoomerangProjectile(EntityType<? extends Projectile> type, Level worldIn, Player throwerIn, int hand) {
        super(type, worldIn, throwerIn, hand);
    }
}
