// Stand-in for the host: Minecraft's ChestMenu (a chest's container seen by one player).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int rows;

    public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
        super(MenuType.GENERIC_9x3, containerId);
        this.container = container;
        this.rows = rows;
    }

    @Override
    public boolean m_6875_(Player player) { return container.m_6542_(player); }

    @Override
    public ItemStack m_7648_(Player player, int slot) { return ItemStack.f_41583_; }

    @Override
    public void m_6877_(Player player) { container.m_5785_(player); }
}
