package com.lannovia.zeldamod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/** Starts the mod once through the stand-in's loader and builds fresh worlds for the tests. */
public final class TestWorld {
    private TestWorld() {
    }

    public static ServerLevel level() {
        ModLoader.load();
        return new ServerLevel();
    }

    /** A player standing in the level at the given position. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6027_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
