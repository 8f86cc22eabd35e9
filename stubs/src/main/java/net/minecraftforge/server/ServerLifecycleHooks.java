// Stand-in for the host: Forge's ServerLifecycleHooks.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    public static MinecraftServer getCurrentServer() {
        return MinecraftServer.currentServer;
    }
}
