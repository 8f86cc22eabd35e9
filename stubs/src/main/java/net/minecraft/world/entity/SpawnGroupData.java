// Stand-in for the host: Minecraft's SpawnGroupData.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
