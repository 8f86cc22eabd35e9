// Stand-in for the host: Minecraft's Level (blocks in a map with air elsewhere, block entities, entities, time, weather).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    public final boolean f_46443_;
    public final RandomSource f_46441_;

    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final DamageSources damageSources;
    private long gameTime;
    private long dayTime;
    protected float rainLevel;
    protected float thunderLevel;

    /** What the level was asked to play or show, newest last (nobody listens here). */
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();

    private record ScheduledTick(BlockPos pos, Block block, long due) { }

    protected Level(boolean isClientSide, long seed) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
        this.damageSources = new DamageSources();
    }

    private static long key(BlockPos pos) {
        return ((long) (pos.m_123341_() & 0x3FFFFFF) << 38) | ((long) (pos.m_123343_() & 0x3FFFFFF) << 12) | (pos.m_123342_() & 0xFFFL);
    }

    private static BlockPos copy(BlockPos pos) { return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unset positions read as air at any height; Minecraft has build limits with void air
        // beyond.
        BlockState s = blocks.get(key(pos));
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        BlockState s = m_8055_(pos);
        return s.m_60734_().m_5888_(s);
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(key(pos)); }

    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        BlockEntity old = blockEntities.put(key(be.m_58899_()), be);
        if (old != null && old != be) old.m_7651_();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity old = blockEntities.remove(key(pos));
        if (old != null) old.m_7651_();
    }

    public Collection<BlockEntity> getBlockEntities() { return new ArrayList<>(blockEntities.values()); }

    /**
     * Only flags 1, 16 and 64 act here, and m_7260_ is called even without flag 2, which Minecraft
     * requires.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = copy(pos);
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(key(pos));
        else blocks.put(key(pos), state);
        Block block = state.m_60734_();
        boolean moving = (flags & 64) != 0;
        old.m_60734_().m_6810_(old, this, pos, state, moving);
        if (block instanceof EntityBlock entityBlock) {
            BlockEntity be = m_7702_(pos);
            if (be == null || !old.m_60713_(block)) {
                be = entityBlock.m_142194_(pos, state);
                if (be != null) m_151523_(be);
            } else {
                be.m_155250_(state);
            }
        } else if (m_7702_(pos) != null && !old.m_60713_(block)) {
            m_46747_(pos);
        }
        block.m_6807_(state, this, pos, old, moving);
        if ((flags & 1) != 0) m_46672_(pos, block);
        if ((flags & 16) == 0) updateNeighbourShapes(pos, state, flags);
        m_7260_(pos, old, state, flags);
        return true;
    }

    /** Lets each neighbour adjust to the change (updateShape); a neighbour that becomes air is removed. */
    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            if (ns.isAir()) continue;
            BlockState updated = ns.m_60734_().m_7417_(ns, d.m_122424_(), state, this, np, pos);
            if (updated != ns) {
                if (updated.isAir()) m_46953_(np, true, null);
                else m_7731_(np, updated, flags & ~1 | 16);
            }
        }
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.isAir()) return false;
        FluidState fluid = m_6425_(pos);
        if (dropBlock) {
            Item item = state.m_60734_().m_5456_();
            // Drops the block's own item rather than its loot table.
            if (item != Items.f_41852_) {
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, new ItemStack(item)));
            }
        }
        boolean changed = m_7731_(pos, fluid.m_76188_(), 3);
        if (changed) m_220407_(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.m_223719_(entity, state));
        return changed;
    }

    public void m_46672_(BlockPos pos, Block block) {
        // Notifies at once in down, up, north, south, west, east order; Minecraft queues west,
        // east, down, up, north, south.
        for (Direction d : Direction.values()) neighborChanged(pos.m_121945_(d), block, pos);
    }

    public void neighborChanged(BlockPos pos, Block fromBlock, BlockPos fromPos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_6861_(state, this, pos, fromBlock, fromPos, false);
    }

    public void m_46717_(BlockPos pos, Block block) {
        // Any non-air horizontal neighbour is notified; Minecraft notifies only comparators,
        // including one behind a conducting block.
        for (Direction d : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            BlockPos np = pos.m_121945_(d);
            if (!m_8055_(np).isAir()) neighborChanged(np, block, pos);
        }
    }

    public abstract void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags);

    @Override
    public void scheduleBlockTick(BlockPos pos, Block block, int delay) {
        // Repeat calls each add a tick, while Minecraft keeps one per position and block.
        scheduledTicks.add(new ScheduledTick(copy(pos), block, gameTime + Math.max(1, delay)));
    }

    // ---- light ----

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        // Sky light is 15 unless a block above in the column stops it, with no sideways spread or
        // partial dimming as in Minecraft.
        if (layer == LightLayer.SKY) {
            for (Map.Entry<Long, BlockState> e : blocks.entrySet()) {
                BlockPos p = unpack(e.getKey());
                if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()
                        && !e.getValue().m_60631_(this, p)) return 0;
            }
            return 15;
        }
        // Each emitter's level minus Manhattan distance, through any blocks: a source of 14 three
        // blocks off in x and one in y gives 10.
        int best = 0;
        for (Map.Entry<Long, BlockState> e : blocks.entrySet()) {
            int emit = e.getValue().m_60791_();
            if (emit <= best) continue;
            BlockPos p = unpack(e.getKey());
            int dist = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
            best = Math.max(best, emit - dist);
        }
        return best;
    }

    private static BlockPos unpack(long k) {
        int x = (int) (k >> 38);
        int z = (int) (k << 26 >> 38);
        int y = (int) (k << 52 >> 52);
        return new BlockPos(x, y, z);
    }

    // ---- entities ----

    @Override
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    @Override
    public List<Entity> getAllEntities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (!e.m_213877_()) out.add(e);
        return out;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    @Nullable
    public abstract Entity m_6815_(int id);

    // ---- time and weather ----

    /** One game tick: time, weather, due block ticks, block entity tickers, entities. */
    public void tick() {
        gameTime++;
        dayTime++;
        tickWeather();
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : scheduledTicks) if (t.due <= gameTime) due.add(t);
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos);
            if (state.m_60713_(t.block) && this instanceof net.minecraft.server.level.ServerLevel server) {
                t.block.m_213897_(state, server, t.pos, f_46441_);
            }
        }
        // Block entities tick before entities; Minecraft's server ticks entities first and also
        // runs random and fluid ticks.
        tickBlockEntities();
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntities() {
        for (BlockEntity be : getBlockEntities()) {
            if (be.m_58901_()) continue;
            BlockState state = m_8055_(be.m_58899_());
            if (state.m_60734_() instanceof EntityBlock eb) {
                net.minecraft.world.level.block.entity.BlockEntityTicker ticker = eb.m_142354_(this, state, be.m_58903_());
                if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
            }
        }
    }

    protected void tickWeather() { }

    public void setDayTimeRaw(long time) { this.dayTime = time; }

    /** Sky darkening 0-11 from the time of day and the weather. */
    public int getSkyDarken() {
        long t = Math.floorMod(dayTime, 24000L);
        double dark;
        if (t < 12000) dark = 0;
        else if (t < 13500) dark = (t - 12000) / 1500.0D;
        else if (t < 22500) dark = 1;
        else dark = 1 - (t - 22500) / 1500.0D;
        double bright = (1 - dark) * (1 - rainLevel * 5.0D / 16.0D) * (1 - thunderLevel * 5.0D / 16.0D);
        return (int) Math.round((1 - bright) * 11);
    }

    public boolean m_46461_() { return getSkyDarken() < 4; }

    public boolean m_46462_() { return !m_46461_(); }

    public boolean m_46470_() { return thunderLevel * rainLevel > 0.9D; }

    public boolean m_46471_() { return rainLevel > 0.2D; }

    // ---- misc ----

    @Override
    public boolean m_5776_() { return f_46443_; }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    /**
     * Always the overworld key, whatever the level.
     */
    public ResourceKey<Level> m_46472_() { return f_46428_; }

    public DamageSources m_269111_() { return damageSources; }

    public void m_7605_(Entity entity, byte event) { }

    public void m_6798_(int type, BlockPos pos, int data) { }

    @Override
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) { }

    @Override
    public void gameEvent(GameEvent event, Vec3 position, GameEvent.Context context) { gameEvents.add(event); }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    public void m_245803_(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(entity instanceof Player p ? p : null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    public void m_247517_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        m_5594_(player, pos, sound, source, 1.0F, 1.0F);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        m_7106_(particle, x, y, z, dx, dy, dz);
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        return m_255391_(source, x, y, z, radius, false, interaction);
    }

    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction interaction) {
        // Anything but NONE destroys blocks without decay; Minecraft decides by game rules.
        Explosion.BlockInteraction blocks = interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY;
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, blocks);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

    @Override
    public void close() { }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
