// Stand-in for the host: Minecraft's AbstractContainerMenu (an open menu).
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

public abstract class AbstractContainerMenu {
    /**
     * Ignores both arguments; the game stores them.
     */
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
    }
}
