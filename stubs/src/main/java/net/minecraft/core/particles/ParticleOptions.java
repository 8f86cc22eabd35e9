// Stand-in for the host: Minecraft's ParticleOptions.
package net.minecraft.core.particles;

/**
 * Empty here; Minecraft's version declares getType and serialising methods.
 */
public interface ParticleOptions {
}
