// Stand-in for the host: Minecraft's ClientGamePacketListener.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

/**
 * Minecraft's version declares a handler for each game packet; none here.
 */
public interface ClientGamePacketListener extends PacketListener {
}
