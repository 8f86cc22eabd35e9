// Stand-in for the host: Minecraft's Packet.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/**
 * No write or handle methods here, unlike Minecraft's Packet.
 */
public interface Packet<T extends PacketListener> {
}
