// Stand-in for the host: Minecraft's PacketListener.
package net.minecraft.network;

/**
 * No methods here, unlike Minecraft's PacketListener.
 */
public interface PacketListener {
}
