// Stand-in for the host: Minecraft's Slot (one slot of a container, shown in a menu).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class Slot {
    private final int slot;

    public Slot(Container container, int slot, int x, int y) {
        // Keeps only the index; the game's Slot also keeps container and position.
        this.slot = slot;
    }
}
