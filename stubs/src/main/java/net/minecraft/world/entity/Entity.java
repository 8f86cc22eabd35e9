// Stand-in for the host: Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

public abstract class Entity implements Nameable {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_;

    private double x;
    private double y;
    private double z;
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    private float yHeadRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private double minX, minY, minZ, maxX, maxY, maxZ;
    private float width;
    private float height;
    private float eyeHeight;

    private boolean onGround;
    public boolean f_19862_;
    public boolean f_19863_;
    public boolean f_19864_;
    public boolean f_19794_;
    public float f_19789_;
    public int f_19797_;
    public int f_19802_;
    private int remainingFireTicks;
    // Whether the entity touched water (or any fluid) at the start of this tick, as the base tick found it.
    private boolean wasTouchingWater;
    private boolean wasInFluid;
    private int ticksFrozen;
    private boolean invulnerable;
    private boolean noGravity;
    private boolean silent;
    private boolean invisible;
    private boolean swimming;
    private Pose pose = Pose.STANDING;
    @Nullable
    private Component customName;
    @Nullable
    private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, so a world built from one seed plays out the same way each run.
        this.f_19796_ = level != null ? RandomSource.m_216335_(level.m_213780_().m_188505_()) : RandomSource.m_216327_();
        this.width = type.getWidth();
        this.height = type.getHeight();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.eyeHeight = computeEyeHeight(pose, height);
        placeAt(0, 0, 0);
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    protected float computeEyeHeight(Pose pose, float height) {
        return height * 0.85F;
    }

    // ---- identity, level ----

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public void onAddedToWorld() { }

    public void onRemovedFromWorld() { }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    // ---- position, rotation, movement ----

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double scale) {
        return y + height * scale;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public final Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos(floor(x), floor(y), floor(z));
    }

    public BlockPos m_20097_() {
        return new BlockPos(floor(x), floor(y - 0.2D), floor(z));
    }

    private void placeAt(double nx, double ny, double nz) {
        x = nx;
        y = ny;
        z = nz;
        double hw = width / 2.0D;
        minX = nx - hw;
        minY = ny;
        minZ = nz - hw;
        maxX = nx + hw;
        maxY = ny + height;
        maxZ = nz + hw;
    }

    public void m_20343_(double nx, double ny, double nz) {
        x = nx;
        y = ny;
        z = nz;
    }

    public void m_6034_(double nx, double ny, double nz) {
        placeAt(nx, ny, nz);
    }

    public final void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_20248_(double nx, double ny, double nz) {
        double cx = Math.max(-3.0E7D, Math.min(3.0E7D, nx));
        double cz = Math.max(-3.0E7D, Math.min(3.0E7D, nz));
        f_19790_ = cx;
        f_19791_ = ny;
        f_19792_ = cz;
        m_6034_(cx, ny, cz);
    }

    public void m_6027_(double nx, double ny, double nz) {
        m_7678_(nx, ny, nz, yRot, xRot);
    }

    public void m_20219_(Vec3 pos) {
        m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double nx, double ny, double nz, float yaw, float pitch) {
        m_20343_(nx, ny, nz);
        f_19790_ = nx;
        f_19791_ = ny;
        f_19792_ = nz;
        m_146922_(yaw);
        m_146926_(pitch);
        f_19859_ = yRot;
        f_19860_ = xRot;
        m_6034_(nx, ny, nz);
    }

    public void m_6021_(double nx, double ny, double nz) {
        m_7678_(nx, ny, nz, yRot, xRot);
    }

    public void m_142098_(double nx, double ny, double nz) {
        m_6021_(nx, ny, nz);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double dx, double dy, double dz) {
        deltaMovement = new Vec3(dx, dy, dz);
    }

    public void m_6001_(double dx, double dy, double dz) {
        m_20334_(dx, dy, dz);
    }

    public void m_5997_(double dx, double dy, double dz) {
        deltaMovement = deltaMovement.m_82520_(dx, dy, dz);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yaw) {
        if (Float.isFinite(yaw)) {
            yRot = yaw;
        }
    }

    public void m_146926_(float pitch) {
        if (Float.isFinite(pitch)) {
            xRot = pitch;
        }
    }

    /**
     * Stored here; Minecraft's base Entity returns 0 and ignores setYHeadRot, leaving head
     * rotation to living entities.
     */
    public float m_6080_() {
        return yHeadRot;
    }

    public void setYHeadRot(float rot) {
        yHeadRot = rot;
    }

    public void m_19884_(double dYaw, double dPitch) {
        float dx = (float) dPitch * 0.15F;
        float dy = (float) dYaw * 0.15F;
        m_146926_(Math.max(-90.0F, Math.min(90.0F, xRot + dx)));
        m_146922_(yRot + dy);
        f_19860_ = Math.max(-90.0F, Math.min(90.0F, f_19860_ + dx));
        f_19859_ += dy;
    }

    public Vec2 m_20155_() {
        return new Vec2(xRot, yRot);
    }

    public Direction m_6350_() {
        int i = floor(yRot / 90.0D + 0.5D) & 3;
        return switch (i) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }

    public static Vec3 viewVector(float pitch, float yaw) {
        float f = pitch * ((float) Math.PI / 180F);
        float f1 = -yaw * ((float) Math.PI / 180F);
        float f2 = (float) Math.cos(f1);
        float f3 = (float) Math.sin(f1);
        float f4 = (float) Math.cos(f);
        float f5 = (float) Math.sin(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }

    public Vec3 m_20154_() {
        return viewVector(xRot, yRot);
    }

    public Vec3 m_20252_(float partial) {
        return viewVector(lerp(partial, f_19860_, xRot), lerp(partial, f_19859_, yRot));
    }

    public final float m_20192_() {
        return eyeHeight;
    }

    public final Vec3 m_146892_() {
        return new Vec3(x, y + eyeHeight, z);
    }

    public Vec3 m_20299_(float partial) {
        double ex = f_19790_ + (x - f_19790_) * partial;
        double ey = f_19791_ + (y - f_19791_) * partial + eyeHeight;
        double ez = f_19792_ + (z - f_19792_) * partial;
        return new Vec3(ex, ey, ez);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20208_(double scale) {
        return x + (2.0D * f_19796_.m_188500_() - 1.0D) * width * scale;
    }

    public double m_20187_() {
        return y + height * f_19796_.m_188500_();
    }

    public double m_20262_(double scale) {
        return z + (2.0D * f_19796_.m_188500_() - 1.0D) * width * scale;
    }

    // ---- dimensions and box ----

    public final AABB m_20191_() {
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public float m_20205_() {
        return width;
    }

    public float m_20206_() {
        return height;
    }

    protected void m_252801_() {
        this.eyeHeight = computeEyeHeight(pose, height);
    }

    public Pose m_20089_() {
        return pose;
    }

    public void m_20124_(Pose pose) {
        this.pose = pose;
        m_252801_();
    }

    public boolean m_6047_() {
        return pose == Pose.CROUCHING;
    }

    /** Segment from-to against this entity's box grown by inflate; the entry point or null. */
    @Nullable
    public Vec3 clipBox(Vec3 from, Vec3 to, double inflate) {
        double[] lo = {minX - inflate, minY - inflate, minZ - inflate};
        double[] hi = {maxX + inflate, maxY + inflate, maxZ + inflate};
        double[] p = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - p[0], to.f_82480_ - p[1], to.f_82481_ - p[2]};
        double tMin = 0.0D;
        double tMax = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (p[i] < lo[i] || p[i] > hi[i]) {
                    return null;
                }
            } else {
                double t1 = (lo[i] - p[i]) / d[i];
                double t2 = (hi[i] - p[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) {
                    return null;
                }
            }
        }
        // As AABB.clip: a segment starting inside the box enters no face, so it does not hit.
        return tMin <= 0.0D ? null : new Vec3(p[0] + d[0] * tMin, p[1] + d[1] * tMin, p[2] + d[2] * tMin);
    }

    // ---- blocks around ----

    protected static int floor(double v) {
        return (int) Math.floor(v);
    }

    private static float lerp(float t, float a, float b) {
        return a + t * (b - a);
    }

    private static boolean isBlock(BlockState state, String path) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return key != null && key.m_135815_().equals(path);
    }

    public static boolean isFluidOrFire(BlockState state) {
        return state.m_60713_(Blocks.f_49990_) || state.m_60713_(Blocks.f_50083_) || isBlock(state, "lava");
    }

    /** The block's collision box in world space, or null when it lets things through. */
    @Nullable
    public static AABB solidBox(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60713_(Blocks.f_50016_) || isFluidOrFire(state)) {
            return null;
        }
        try {
            AABB box = state.m_60742_(level, pos, CollisionContext.m_82749_()).m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_83215_();
            return box.m_82309_() > 0.0D ? box : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    protected boolean collides(double ax, double ay, double az, double bx, double by, double bz) {
        AABB box = new AABB(ax, ay, az, bx, by, bz);
        for (int i = floor(ax); i <= floor(bx - 1.0E-7D); i++) {
            for (int j = floor(ay); j <= floor(by - 1.0E-7D); j++) {
                for (int k = floor(az); k <= floor(bz - 1.0E-7D); k++) {
                    AABB solid = solidBox(level, new BlockPos(i, j, k));
                    if (solid != null && solid.m_82381_(box)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private double clipAxis(int axis, double amount) {
        if (amount == 0.0D || collides(minX, minY, minZ, maxX, maxY, maxZ)) {
            return amount;
        }
        if (!collidesOffset(axis, amount)) {
            return amount;
        }
        // Fourteen halvings stop within amount/16384 of the contact, about 0.00006 for a one-block
        // move, and always on the free side; Minecraft computes the exact distance to the block
        // shapes.
        double ok = 0.0D;
        double bad = amount;
        for (int i = 0; i < 14; i++) {
            double mid = (ok + bad) / 2.0D;
            if (collidesOffset(axis, mid)) {
                bad = mid;
            } else {
                ok = mid;
            }
        }
        return ok;
    }

    private boolean collidesOffset(int axis, double d) {
        double dx = axis == 0 ? d : 0;
        double dy = axis == 1 ? d : 0;
        double dz = axis == 2 ? d : 0;
        return collides(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public void m_6478_(MoverType type, Vec3 motion) {
        move(type, motion);
    }

    public void move(MoverType type, Vec3 motion) {
        if (f_19794_) {
            m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_);
            return;
        }
        // Axes go Y, X, then Z, against blocks only and with no step-up; Minecraft takes the
        // larger of X and Z first, also collides with the world border and entities like boats,
        // and lets a blocked horizontal move climb to the step height.
        double dy = clipAxis(1, motion.f_82480_);
        placeAt(x, y + dy, z);
        double dx = clipAxis(0, motion.f_82479_);
        placeAt(x + dx, y, z);
        double dz = clipAxis(2, motion.f_82481_);
        placeAt(x, y, z + dz);
        f_19863_ = dy != motion.f_82480_;
        f_19862_ = dx != motion.f_82479_ || dz != motion.f_82481_;
        // Also true with a block just under the feet on an upward or zero vertical move;
        // Minecraft's move sets ground only when a downward move was cut short.
        onGround = f_19863_ && motion.f_82480_ < 0.0D || standsOnBlock();
        checkFallDamage(dy, onGround);
        if (f_19862_) {
            deltaMovement = new Vec3(dx != motion.f_82479_ ? 0 : deltaMovement.f_82479_, deltaMovement.f_82480_,
                    dz != motion.f_82481_ ? 0 : deltaMovement.f_82481_);
        }
        if (f_19863_) {
            // updateEntityAfterFallOn of the block below: by default it stops the vertical motion.
            level.m_8055_(m_20097_()).m_60734_().m_5548_(level, this);
        }
        if (onGround && !m_6047_()) {
            BlockPos on = m_20097_();
            BlockState state = level.m_8055_(on);
            state.m_60734_().m_141947_(level, on, state, this);
        }
        checkInsideBlocks();
    }

    protected boolean standsOnBlock() {
        return !f_19794_ && collides(minX, minY - 0.01D, minZ, maxX, minY, maxZ);
    }

    protected void checkFallDamage(double dy, boolean ground) {
        if (ground) {
            if (f_19789_ > 0.0F) {
                BlockPos on = m_20097_();
                BlockState state = level.m_8055_(on);
                state.m_60734_().m_142072_(level, state, on, this, f_19789_);
            }
            m_183634_();
        } else if (dy < 0.0D) {
            f_19789_ -= (float) dy;
        }
    }

    protected void checkInsideBlocks() {
        for (int i = floor(minX + 1.0E-7D); i <= floor(maxX - 1.0E-7D); i++) {
            for (int j = floor(minY + 1.0E-7D); j <= floor(maxY - 1.0E-7D); j++) {
                for (int k = floor(minZ + 1.0E-7D); k <= floor(maxZ - 1.0E-7D); k++) {
                    BlockPos pos = new BlockPos(i, j, k);
                    BlockState state = level.m_8055_(pos);
                    if (!state.m_60713_(Blocks.f_50016_)) {
                        state.m_60734_().m_7892_(state, level, pos, this);
                    }
                    if (m_213877_()) {
                        return;
                    }
                }
            }
        }
    }

    private boolean anyBlockInBox(java.util.function.Predicate<BlockState> test) {
        for (int i = floor(minX); i <= floor(maxX - 1.0E-7D); i++) {
            for (int j = floor(minY); j <= floor(maxY - 1.0E-7D); j++) {
                for (int k = floor(minZ); k <= floor(maxZ - 1.0E-7D); k++) {
                    if (test.test(level.m_8055_(new BlockPos(i, j, k)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean ground) {
        onGround = ground;
    }

    public boolean m_20069_() {
        return wasTouchingWater;
    }

    public boolean m_20077_() {
        return level != null && anyBlockInBox(s -> isBlock(s, "lava"));
    }

    public boolean m_20070_() {
        if (m_20069_()) {
            return true;
        }
        // Open sky here means 63 air blocks straight up; Minecraft asks whether it rains at the
        // spot, which also weighs the biome and the column's top blocking height.
        if (!level.m_46471_()) {
            return false;
        }
        BlockPos p = m_20183_();
        for (int j = 1; j < 64; j++) {
            if (!level.m_8055_(new BlockPos(p.m_123341_(), p.m_123342_() + j, p.m_123343_())).m_60713_(Blocks.f_50016_)) {
                return false;
            }
        }
        return true;
    }

    public boolean isInFluidType() {
        return wasInFluid;
    }

    public boolean isEyeInFluidType(FluidType type) {
        BlockState eye = level.m_8055_(new BlockPos(floor(x), floor(m_20188_()), floor(z)));
        return type == ForgeMod.WATER_TYPE.get() && eye.m_60713_(Blocks.f_49990_);
    }

    public boolean m_5830_() {
        if (f_19794_) {
            return false;
        }
        double ey = m_20188_();
        AABB eyeBox = new AABB(x - width * 0.4D, ey - 0.05D, z - width * 0.4D, x + width * 0.4D, ey + 0.05D, z + width * 0.4D);
        // Only the block at the eye's centre counts, by its whole collision bounds and with no
        // suffocation check; Minecraft tests each block the eye box touches and only suffocating
        // ones.
        AABB solid = solidBox(level, new BlockPos(floor(x), floor(ey), floor(z)));
        return solid != null && solid.m_82381_(eyeBox);
    }

    // ---- ticking ----

    public void m_8119_() {
        baseTick();
    }

    public void baseTick() {
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        if (vehicle != null && vehicle.m_213877_()) {
            stopRiding();
        }
        // Any water block overlapping the box counts; Minecraft weighs the fluid's surface height
        // and also pushes the entity along the current.
        wasTouchingWater = anyBlockInBox(s -> s.m_60713_(Blocks.f_49990_));
        boolean inLava = m_20077_();
        wasInFluid = wasTouchingWater || inLava;
        if (m_20069_()) {
            m_20095_();
            m_183634_();
        }
        // In lava Minecraft sets fire only on entities that are not fire-immune and halves the
        // fall distance; this stub does neither.
        if (inLava) {
            m_20254_(15);
            m_6469_(m_269291_().lava(), 4.0F);
        }
        if (remainingFireTicks > 0) {
            if (m_6095_().fireImmune()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                // Hits even inside lava; Minecraft skips this damage in lava and, on the client,
                // clears the fire instead of counting down.
                if (remainingFireTicks % 20 == 0 && !level.f_46443_) {
                    m_6469_(m_269291_().onFire(), 1.0F);
                }
                remainingFireTicks--;
            }
        }
        if (f_19802_ > 0) {
            f_19802_--;
        }
        // Minecraft's base tick leaves ground state to move; here it is refreshed every tick from
        // the block just below.
        onGround = standsOnBlock();
    }

    public void m_6083_() {
        // Minecraft also runs the passenger's own tick here; this stub only zeroes motion and
        // places it on the vehicle.
        m_20256_(new Vec3(0, 0, 0));
        if (vehicle != null) {
            m_6034_(vehicle.x, vehicle.y + vehicle.m_6048_(), vehicle.z);
        }
    }

    // ---- fire, freezing, fall ----

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    public void m_20254_(int seconds) {
        // Minecraft first shortens this for living entities by fire protection; the stub does not.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) {
            remainingFireTicks = ticks;
        }
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0 && !m_6095_().fireImmune();
    }

    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        ticksFrozen = ticks;
    }

    public void m_183634_() {
        f_19789_ = 0.0F;
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        for (Entity passenger : m_20197_()) {
            passenger.m_142535_(distance, multiplier, source);
        }
        return false;
    }

    // ---- flags ----

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean value) {
        noGravity = value;
    }

    public boolean m_20067_() {
        return silent;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void setInvisible(boolean value) {
        invisible = value;
    }

    public boolean m_6069_() {
        return swimming;
    }

    public void m_20282_(boolean value) {
        swimming = value;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean value) {
        invulnerable = value;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6072_() {
        return true;
    }

    public boolean m_6783_(double sqrDistance) {
        double range = m_20191_().m_82309_();
        if (Double.isNaN(range)) {
            range = 1.0D;
        }
        range *= 64.0D;
        return sqrDistance < range * range;
    }

    public void m_7822_(byte event) {
    }

    // ---- names ----

    @Nullable
    @Override
    public Component m_7770_() {
        return customName;
    }

    public void m_6593_(@Nullable Component name) {
        customName = name;
    }

    public Component getName() {
        return customName != null ? customName : Component.m_237115_(type.getDescriptionId());
    }

    public Component m_5446_() {
        return getName();
    }

    // ---- damage, removal ----

    public boolean m_6673_(DamageSource source) {
        if (m_213877_()) {
            return true;
        }
        if (invulnerable && !source.m_269533_(DamageTypeTags.f_268738_) && !source.isCreativePlayer()) {
            return true;
        }
        return m_6095_().fireImmune() && isFireSource(source);
    }

    public static boolean isFireSource(DamageSource source) {
        String id = source.getMsgId();
        // Checks message ids; Minecraft checks its fire damage tag, which also covers fireballs.
        return id.equals("in_fire") || id.equals("on_fire") || id.equals("lava") || id.equals("hot_floor");
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return false;
        }
        f_19864_ = true;
        return false;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    public final void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /**
     * Only marks the entity; Minecraft also has the level drop it, and on unload reasons that do
     * not destroy it, the entity stays on its vehicle.
     */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        ejectPassengers();
        stopRiding();
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    /**
     * Empty here; Minecraft runs the enchantment after-hit effects, such as thorns, for the two
     * entities.
     */
    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    public void m_6123_(Player player) {
    }

    // ---- passengers ----

    public boolean m_20329_(Entity newVehicle) {
        // Only a direct self-mount is refused; Minecraft also walks up the vehicle's own vehicles
        // to refuse loops and resets the rider to a standing pose.
        if (newVehicle == this || newVehicle == vehicle || !newVehicle.m_7310_(this)) {
            return false;
        }
        if (vehicle != null) {
            stopRiding();
        }
        vehicle = newVehicle;
        newVehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.passengers.remove(this);
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : m_20197_()) {
            passenger.stopRiding();
        }
    }

    protected boolean m_7310_(Entity passenger) {
        return passengers.isEmpty();
    }

    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    @Nullable
    public LivingEntity m_6688_() {
        return null;
    }

    @Nullable
    public Entity m_275832_() {
        return vehicle != null && vehicle.m_6688_() == this ? vehicle : null;
    }

    public double m_6048_() {
        return height * 0.75D;
    }

    // ---- sound, drops ----

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent && sound != null) {
            level.m_6263_(null, x, y, z, sound, getSoundSource(), volume, pitch);
        }
    }

    @Nullable
    public ItemEntity m_19998_(ItemLike item) {
        return m_5552_(new ItemStack(item), 0.0F);
    }

    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        item.setDefaultPickUpDelay();
        level.m_7967_(item);
        return item;
    }

    // ---- saving ----

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Pos and Motion are X, Y, Z compounds here, angles are YRot and XRot doubles and Fire an
        // int; Minecraft writes double lists, a float list named Rotation and Fire as a short, so
        // the layouts differ.
        CompoundTag pos = new CompoundTag();
        pos.m_128347_("X", x);
        pos.m_128347_("Y", y);
        pos.m_128347_("Z", z);
        tag.m_128365_("Pos", pos);
        CompoundTag motion = new CompoundTag();
        motion.m_128347_("X", deltaMovement.f_82479_);
        motion.m_128347_("Y", deltaMovement.f_82480_);
        motion.m_128347_("Z", deltaMovement.f_82481_);
        tag.m_128365_("Motion", motion);
        tag.m_128347_("YRot", yRot);
        tag.m_128347_("XRot", xRot);
        tag.m_128347_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Silent", silent);
        tag.m_128365_("UUID", NbtUtils.m_129226_(uuid));
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData);
        }
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        CompoundTag pos = tag.m_128469_("Pos");
        CompoundTag motion = tag.m_128469_("Motion");
        m_20334_(motion.m_128459_("X"), motion.m_128459_("Y"), motion.m_128459_("Z"));
        // Taken as read; Minecraft clamps the position, zeroes motion parts larger than 10 and
        // throws on a non-finite position or angle.
        m_7678_(pos.m_128459_("X"), pos.m_128459_("Y"), pos.m_128459_("Z"), (float) tag.m_128459_("YRot"), (float) tag.m_128459_("XRot"));
        f_19789_ = (float) tag.m_128459_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        noGravity = tag.m_128471_("NoGravity");
        silent = tag.m_128471_("Silent");
        if (tag.m_128441_("UUID")) {
            uuid = NbtUtils.m_129233_(tag.m_128423_("UUID"));
        }
        if (tag.m_128441_("ForgeData")) {
            persistentData = tag.m_128469_("ForgeData");
        }
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + type + " #" + id + " at " + x + ", " + y + ", " + z + "]";
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED,
        UNLOADED_TO_CHUNK,
        UNLOADED_WITH_PLAYER,
        CHANGED_DIMENSION
    }
}
