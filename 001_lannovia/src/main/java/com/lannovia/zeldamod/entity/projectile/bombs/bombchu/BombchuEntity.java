package com.lannovia.zeldamod.entity.projectile.bombs.bombchu;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * Bombchu: let go at the user's feet, it runs along the ground the way it was sent and explodes
 * like the bomb when its fuse runs out or it runs into a living thing other than its owner.
 */
public class BombchuEntity extends Projectile {
    /**
     * Horizontal speed per tick. Every tick the heading is rescaled to this length.
     */
    private static final double SPEED = 0.3D;
    /**
     * Checked against f_19797_, so the bombchu explodes on the first server tick at age 100 or
     * more.
     */
    private int ticksToExplode = 100;
    /**
     * Also the half-width of the tag scan box: 3 gives a 7x7x7 box of 343 positions.
     */
    private int explosionPower = 3;

    public BombchuEntity(EntityType<BombchuEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The type constructor runs first, then the position and owner are set.
     */
    public BombchuEntity(Level level, double x, double y, double z, LivingEntity owner) {
        this(ModEntityTypes.BOMBCHU.get(), level);
        this.m_6034_(x, y, z);
        this.m_5602_(owner);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Keeps its heading at a steady speed; only off the ground does it fall.
        Vec3 motion = this.m_20184_();
        // For motion (0.6, 0.5, 0.8) the horizontal part (0.6, 0, 0.8) already has length 1, so
        // the run is (0.18, 0, 0.24).
        Vec3 run = new Vec3(motion.f_82479_, 0.0D, motion.f_82481_).m_82541_().m_82490_(SPEED);
        // Off the ground, vertical speed drops by 0.08 each tick: -0.08, -0.16, -0.24 and so on.
        // On the ground it is set to 0.
        this.m_20334_(run.f_82479_, this.m_20096_() ? 0.0D : motion.f_82480_ - 0.08D, run.f_82481_);
        this.m_6478_(MoverType.SELF, this.m_20184_());

        if (!this.m_9236_().f_46443_) {
            // Any living entity whose box overlaps the bombchu's box counts, except m_19749_. The
            // test and the explosion run only on the server.
            boolean hit = !this.m_9236_().m_6249_(this, this.m_20191_(), e -> e instanceof LivingEntity && e != this.m_19749_()).isEmpty();
            if (hit || this.ticksToExplode <= this.f_19797_) {
                explode();
            }
        }
    }

    private void explode() {
        // Same order as the bomb: explosion, removal, then the tag scan around the block position.
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), explosionPower, Level.ExplosionInteraction.NONE);
        this.m_146870_();

        BlockPos explosionPos = this.m_20183_();
        for (BlockPos pos : BlockPos.m_121940_(explosionPos.m_7918_(-explosionPower, -explosionPower, -explosionPower), explosionPos.m_7918_(explosionPower, explosionPower, explosionPower))) {
            if (this.m_9236_().m_8055_(pos).m_60734_().m_49966_().m_204336_(ModTags.Blocks.BOMB)) {
                this.m_9236_().m_46961_(pos, false);
            }
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
