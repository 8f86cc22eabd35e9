// Stand-in for the host: Minecraft's MenuType (a named kind of menu).
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>("generic_9x3");

    private final String name;

    public MenuType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
