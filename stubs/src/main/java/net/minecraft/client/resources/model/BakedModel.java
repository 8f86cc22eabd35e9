// Stand-in for the host: Minecraft's BakedModel (the baked geometry of a block or item).
package net.minecraft.client.resources.model;

/**
 * Declares none of Minecraft's quad or transform methods.
 */
public interface BakedModel {
}
