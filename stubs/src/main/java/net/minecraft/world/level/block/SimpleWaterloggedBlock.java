// Stand-in for the host: Minecraft's SimpleWaterloggedBlock (marker for blocks holding water).
package net.minecraft.world.level.block;

/**
 * No methods here, unlike Minecraft's defaults for placing and picking up water.
 */
public interface SimpleWaterloggedBlock {
}
