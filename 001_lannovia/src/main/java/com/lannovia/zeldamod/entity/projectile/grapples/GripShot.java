package com.lannovia.zeldamod.entity.projectile.grapples;

import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

/**
 * The gripshot's hook: a Clawshot of its own entity type that keeps the base damage its item
 * sets instead of the Clawshot's fixed one.
 */
public class GripShot extends Clawshot {
    public GripShot(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Built with the GRIPSHOT type, so it stays its own entity. Pickup is set to DISALLOWED, so
     * the hook never comes back as an item.
     */
    public GripShot(Level world, Player user) {
        super(ModEntityTypes.GRIPSHOT.get(), user, world);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    /**
     * The damage is read before super runs and written back after it. Reading it after super would
     * lose the value set before spawning.
     */
    @Override
    public void onAddedToWorld() {
        double damage = this.m_36789_();
        super.onAddedToWorld();
        this.m_36781_(damage);
    }
}
