// Stand-in for the host: Minecraft's SlotAccess (a place holding one stack, such as the carried stack of a menu).
package net.minecraft.world.entity;

/**
 * No get or set methods, unlike Minecraft's.
 */
public interface SlotAccess {
    SlotAccess f_147290_ = new SlotAccess() { };
}
