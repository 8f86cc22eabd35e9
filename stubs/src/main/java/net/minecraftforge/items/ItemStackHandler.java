// Stand-in for the host: Forge's ItemStackHandler (holds nothing: no job reads its slots).
package net.minecraftforge.items;

public class ItemStackHandler {
    public ItemStackHandler(int size) {
    }

    protected void onContentsChanged(int slot) {
    }
}
