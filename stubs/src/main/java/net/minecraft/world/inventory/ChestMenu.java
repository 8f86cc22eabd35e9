// Stand-in for the host: Minecraft's ChestMenu (a chest's container seen by one player).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
        // Always 9x3 whatever rows is; the game picks the type by rows.
        super(MenuType.GENERIC_9x3, containerId);
    }
}
