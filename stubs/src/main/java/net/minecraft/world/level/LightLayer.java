// Stand-in for the host: Minecraft's LightLayer.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
