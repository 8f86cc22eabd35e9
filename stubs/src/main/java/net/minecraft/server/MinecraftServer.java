// Stand-in for the host: Minecraft's MinecraftServer (holds the overworld).
package net.minecraft.server;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    /** The latest server made; Forge's ServerLifecycleHooks.getCurrentServer() reads it. */
    public static MinecraftServer currentServer;

    private final ServerLevel overworld;

    public MinecraftServer(ServerLevel overworld) {
        this.overworld = overworld;
        currentServer = this;
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        // Any other key gives null; Minecraft also returns its other loaded dimensions.
        return Level.f_46428_.equals(key) ? overworld : null;
    }

    /** One server tick: the overworld ticks. */
    public void tick() {
        overworld.tick();
    }
}
