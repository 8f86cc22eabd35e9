// Stand-in for the host: Minecraft's EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(0),
    OFFHAND(1),
    FEET(0),
    LEGS(1),
    CHEST(2),
    HEAD(3);

    /**
     * Hand and armor slots share index numbers here; Minecraft also keeps a slot type to tell them
     * apart.
     */
    private final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
