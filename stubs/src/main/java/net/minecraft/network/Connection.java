// Stand-in for the host: Minecraft's Connection (no network here; sent packets are kept).
package net.minecraft.network;

/**
 * Empty here; Minecraft's Connection carries the network channel.
 */
public class Connection {
}
