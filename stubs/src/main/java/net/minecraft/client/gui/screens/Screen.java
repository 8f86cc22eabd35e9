// Stand-in for the host: Minecraft's Screen (only the keyboard state queries the mod reads).
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public static boolean shiftDown;

    /**
     * Returns the shiftDown field, where the game's Screen asks the keyboard.
     */
    public static boolean m_96638_() {
        return shiftDown;
    }
}
