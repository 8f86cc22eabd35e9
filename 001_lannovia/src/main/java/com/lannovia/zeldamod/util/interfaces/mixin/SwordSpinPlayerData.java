package com.lannovia.zeldamod.util.interfaces.mixin;

/**
 * The sword spin's data on the player, kept by the Player mixin (MixinPlayer).
 */
public interface SwordSpinPlayerData {
    /**
     * The prefixed name keeps this method apart from the player's own members.
     */
    void legendaryArmory$setSwordSpinActive(boolean active);
}
