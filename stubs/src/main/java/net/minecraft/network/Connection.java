// Stand-in for the host: Minecraft's Connection (no network here; sent packets are kept).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;

public class Connection {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void send(Packet<?> packet) { sent.add(packet); }
}
