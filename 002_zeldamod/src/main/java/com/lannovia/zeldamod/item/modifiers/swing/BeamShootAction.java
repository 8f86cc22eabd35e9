/*
 * Gives an item a default swing action that fires a sword beam projectile from the player. The
 * action is gated by an optional full-health check and by a per-item cooldown whose length comes
 * from swingCooldownDuration.
 */
package com.lannovia.zeldamod.item.modifiers.swing;

import com.lannovia.zeldamod.entity.projectile.magic.SwordBeam;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public interface BeamShootAction extends SwingActionItem {
    @Override
    default void swingSword(Level world, Player player) {
        // When healthRequirement is true, no beam fires unless the player's health is full.
        if (healthRequirement() && player.m_21223_() < player.m_21233_())
            return;
        // The cast means implementers must be Item subclasses, and because the cooldown is keyed
        // on this item, no further beam fires until it ends.
        if (!player.m_36335_().m_41519_((Item) this)) {
            player.m_36335_().m_41524_((Item) this, swingCooldownDuration());
            // Pitch is 5.0 divided by a term from 0.8 to 1.2, so 0.8 gives 6.25.
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 0.8F, 5.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
            SwordBeam projectile = new SwordBeam(world, player);
            projectile.m_5602_(player);
            projectile.m_146884_(player.m_146892_().m_82520_(0.0D, -0.1D, 0.0D));
            projectile.m_37251_(player, player.f_19860_, player.f_19859_, 0.0F, 1.6F, 0.0F);
            world.m_7967_(projectile);
        }
    }

    /**
     * Default of 30, used on each firing swing; implementers may override it.
     */
    default int swingCooldownDuration(){
        return 30;
    }

    boolean healthRequirement();
}
