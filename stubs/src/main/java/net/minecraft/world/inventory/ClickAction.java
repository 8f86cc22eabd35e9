// Stand-in for the host: Minecraft's ClickAction (which mouse button clicked a menu slot).
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY,
    SECONDARY
}
