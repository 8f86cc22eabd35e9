/*
 * Contract for items that run an action given world and player.
 */
package com.lannovia.zeldamod.item.modifiers.swing;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface SwingActionItem {
    void swingSword(Level world, Player player);
}
