// Stand-in for the host: Forge's PlantType.
package net.minecraftforge.common;

public final class PlantType {
    public static final PlantType PLAINS = new PlantType("plains");
    public static final PlantType CROP = new PlantType("crop");

    private final String name;

    private PlantType(String name) {
        this.name = name;
    }
}
