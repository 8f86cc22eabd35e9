// Stand-in for the host: Minecraft's ServerLevel (the world the stand-in runs; it owns its MinecraftServer).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private int clearWeatherTime;
    private int weatherTime;
    private boolean raining;
    private boolean thundering;

    public ServerLevel() { this(0L); }

    public ServerLevel(long seed) {
        super(false, seed);
        this.server = new MinecraftServer(this);
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    /**
     * Empty here; Minecraft's server level passes the change to its chunk source to send to
     * clients.
     */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    @Override
    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : getAllEntities()) if (e.m_19879_() == id) return e;
        return null;
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity e : getAllEntities()) if (uuid.equals(e.m_20148_())) return e;
        return null;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    public void m_8615_(long time) { setDayTimeRaw(time); }

    /** Weather for the given durations: rain and thunder start or stop now and end when weatherTime runs out. */
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.weatherTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
        // Levels jump straight to 1 or 0 here; Minecraft moves rain and thunder levels toward the
        // target a little each tick.
        this.rainLevel = raining ? 1.0F : 0.0F;
        this.thunderLevel = thundering ? 1.0F : 0.0F;
    }

    @Override
    protected void tickWeather() {
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
        } else if (weatherTime > 0 && --weatherTime == 0 && (raining || thundering)) {
            raining = false;
            thundering = false;
            rainLevel = 0.0F;
            thunderLevel = 0.0F;
        }
    }

    /** Records the particles once and returns how many players are within 32 blocks. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(particle);
        int players = 0;
        for (ServerPlayer p : m_6907_()) {
            double dx = p.m_20185_() - x, dy = p.m_20186_() - y, dz = p.m_20189_() - z;
            if (dx * dx + dy * dy + dz * dz < 32 * 32) players++;
        }
        return players;
    }
}
