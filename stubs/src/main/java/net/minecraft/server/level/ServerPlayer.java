// Stand-in for the host: Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

public class ServerPlayer extends Player {
    @Nullable
    private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private boolean creative;
    private boolean spectator;

    public ServerPlayer(ServerLevel level) {
        this(level, "Player");
    }

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public boolean m_7500_() {
        // Always false here, since nothing sets creative; Minecraft reads the player's game mode.
        return creative;
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    /** A sound sent to this player only: the stand-in records it with the level's sounds. */
    @Override
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_9236_().sounds.add(sound);
    }

    @Nullable
    public BlockPos m_8961_() {
        return respawnPosition;
    }

    public ResourceKey<Level> m_8963_() {
        return respawnDimension;
    }

    public void setRespawnPosition(ResourceKey<Level> dimension, @Nullable BlockPos pos, float angle) {
        this.respawnDimension = dimension;
        // The angle is dropped; Minecraft also stores it as the respawn angle.
        this.respawnPosition = pos;
    }

    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        if (target != m_9236_()) {
            setLevel(target);
            target.m_7967_(this);
        }
        m_7678_(x, y, z, yRot, xRot);
        setYHeadRot(yRot);
    }
}
