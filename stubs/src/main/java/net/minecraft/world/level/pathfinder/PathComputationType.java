// Stand-in for the host: Minecraft's PathComputationType.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR
}
