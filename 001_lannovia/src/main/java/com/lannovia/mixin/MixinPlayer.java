/*
 * Adds sword-spin state to each Player through a Mixin. A tick counter and an active flag are
 * stored on the player. The flag is set from outside through SwordSpinPlayerData. At the end of
 * each player tick, both go to SwordSpin.doSwordSpin.
 */
package com.lannovia.mixin;

import com.lannovia.zeldamod.enchantments.SwordSpin;
import com.lannovia.zeldamod.util.interfaces.mixin.SwordSpinPlayerData;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class MixinPlayer implements SwordSpinPlayerData {
    /**
     * Starts at 0 for a new player object and changes only through doSwordSpin's return value.
     */
    private int legendaryArmory$swordSpinTicks;
    private boolean legendaryArmory$swordSpinActive;

    @Override
    public void legendaryArmory$setSwordSpinActive(boolean active) {
        legendaryArmory$swordSpinActive = active;
    }

    // Each tick the spin gets back the tick count it returned last
    @Inject(method = "tick", at = @At("TAIL"))
    public void onTick(CallbackInfo ci) {
        // The cast through Object is needed because the compiler sees MixinPlayer, not Player;
        // Mixin merges this method into Player, so the cast holds at runtime.
        legendaryArmory$swordSpinTicks = SwordSpin.doSwordSpin((Player) (Object) this, legendaryArmory$swordSpinTicks, legendaryArmory$swordSpinActive);
    }
}
