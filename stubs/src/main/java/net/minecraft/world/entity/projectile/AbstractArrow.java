// Stand-in for the host: Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;

public abstract class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public int shakeTime;
    protected boolean inGround;
    protected int inGroundTime;
    @Nullable
    private BlockState lastState;
    private net.minecraft.core.BlockPos lastPos;
    private int life;
    private double baseDamage = 2.0D;
    private int knockback;
    private byte pierceLevel;
    private int piercedCount;
    private boolean critArrow;
    private SoundEvent soundEvent = SoundEvents.f_11685_;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) {
            f_36705_ = Pickup.ALLOWED;
        }
    }

    /**
     * Defines no synced data, unlike the game, which keeps the crit and pierce values in synced
     * entity data; here they are plain fields.
     */
    @Override
    protected void m_8097_() {
    }

    protected abstract ItemStack m_7941_();

    public void m_36781_(double damage) {
        baseDamage = damage;
    }

    public double m_36789_() {
        return baseDamage;
    }

    public void m_36735_(int value) {
        knockback = value;
    }

    public void m_36767_(byte value) {
        pierceLevel = value;
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_11685_;
    }

    protected float m_6882_() {
        return 0.6F;
    }

    protected void m_7761_(LivingEntity target) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (shakeTime > 0) {
            shakeTime--;
        }
        if (inGround) {
            BlockState now = m_9236_().m_8055_(lastPos);
            if (now != lastState && shouldFall()) {
                inGround = false;
                Vec3 d = m_20184_();
                m_20256_(d.m_82542_(f_19796_.m_188501_() * 0.2F, f_19796_.m_188501_() * 0.2F, f_19796_.m_188501_() * 0.2F));
                life = 0;
            } else {
                inGroundTime++;
                if (!m_9236_().f_46443_ && ++life >= 1200) {
                    m_146870_();
                }
                return;
            }
        }
        inGroundTime = 0;
        if (!f_19794_) {
            HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::m_5603_);
            if (hit != null && !m_213877_()) {
                m_6532_(hit);
            }
        }
        if (m_213877_()) {
            return;
        }
        Vec3 d = m_20184_();
        double nx = m_20185_() + d.f_82479_;
        double ny = m_20186_() + d.f_82480_;
        double nz = m_20189_() + d.f_82481_;
        if (f_19794_) {
            m_146922_((float) (Math.atan2(-d.f_82479_, -d.f_82481_) * (180.0D / Math.PI)));
        } else {
            m_37283_();
        }
        float drag = m_20069_() ? m_6882_() : 0.99F;
        Vec3 next = d.m_82490_(drag);
        if (!m_20068_() && !f_19794_ && !inGround) {
            next = next.m_82520_(0, -0.05D, 0);
        }
        m_20256_(next);
        m_6034_(nx, ny, nz);
        checkInsideBlocks();
    }

    /** As in the game, a stuck arrow falls only when nothing solid is left within 0.06 of it. */
    private boolean shouldFall() {
        double x = m_20185_(), y = m_20186_(), z = m_20189_();
        return !collides(x - 0.06D, y - 0.06D, z - 0.06D, x + 0.06D, y + 0.06D, z + 0.06D);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        double speed = m_20184_().m_82553_();
        int damage = (int) Math.ceil(Math.max(0.0D, Math.min(speed * baseDamage, Integer.MAX_VALUE)));
        if (critArrow) {
            damage += f_19796_.m_188503_(damage / 2 + 2);
        }
        Entity owner = m_19749_();
        DamageSource source = m_269291_().arrow(this, owner == null ? this : owner);
        if (owner instanceof LivingEntity living) {
            living.m_21335_(target);
        }
        int fire = target.m_20094_();
        if (m_6060_()) {
            target.m_20254_(5);
        }
        if (target.m_6469_(source, damage)) {
            if (target instanceof LivingEntity living) {
                // Raises the stuck-arrow count on every hit, where the game does so only on the
                // server and only for arrows without piercing.
                living.m_21317_(living.m_21234_() + 1);
                if (knockback > 0) {
                    Vec3 push = m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(knockback * 0.6D);
                    if (push.m_82556_() > 0.0D) {
                        living.m_5997_(push.f_82479_, 0.1D, push.f_82481_);
                    }
                }
                if (owner instanceof LivingEntity livingOwner) {
                    m_19970_(livingOwner, living);
                }
                m_7761_(living);
            }
            m_5496_(soundEvent, 1.0F, 1.2F / (f_19796_.m_188501_() * 0.2F + 0.9F));
            // Counts hits but keeps no set of pierced entity ids as the game does, so a later tick
            // can hit the same entity again.
            if (pierceLevel <= 0 || ++piercedCount > pierceLevel) {
                m_146870_();
            }
        } else {
            target.m_7311_(fire);
            m_20256_(m_20184_().m_82490_(-0.1D));
            m_146922_(m_146908_() + 180.0F);
            f_19859_ += 180.0F;
            // Removed without first dropping its pickup item, unlike the game, which spawns that
            // item when pickup is ALLOWED.
            if (!m_9236_().f_46443_ && m_20184_().m_82556_() < 1.0E-7D) {
                m_146870_();
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        lastPos = result.m_82425_();
        lastState = m_9236_().m_8055_(lastPos);
        super.m_8060_(result);
        Vec3 toHit = result.m_82450_().m_82492_(m_20185_(), m_20186_(), m_20189_());
        m_20256_(toHit);
        Vec3 back = toHit.m_82541_().m_82490_(0.05D);
        m_20343_(m_20185_() - back.f_82479_, m_20186_() - back.f_82480_, m_20189_() - back.f_82481_);
        m_6034_(m_20185_(), m_20186_(), m_20189_());
        m_5496_(m_7239_(), 1.0F, 1.2F / (f_19796_.m_188501_() * 0.2F + 0.9F));
        inGround = true;
        shakeTime = 7;
        critArrow = false;
        pierceLevel = 0;
        piercedCount = 0;
    }

    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || (!inGround && !f_19794_) || shakeTime > 0) {
            return;
        }
        boolean picked = switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
        if (picked) {
            player.m_7938_(this, 1);
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("life", life);
        tag.m_128405_("shake", shakeTime);
        tag.m_128379_("inGround", inGround);
        if (lastPos != null) {
            tag.m_128405_("inBlockX", lastPos.m_123341_());
            tag.m_128405_("inBlockY", lastPos.m_123342_());
            tag.m_128405_("inBlockZ", lastPos.m_123343_());
        }
        tag.m_128405_("pickup", f_36705_.ordinal());
        tag.m_128347_("damage", baseDamage);
        tag.m_128379_("crit", critArrow);
        tag.m_128405_("PierceLevel", pierceLevel);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        life = tag.m_128451_("life");
        shakeTime = tag.m_128451_("shake");
        if (tag.m_128441_("inBlockX")) {
            lastPos = new net.minecraft.core.BlockPos(tag.m_128451_("inBlockX"), tag.m_128451_("inBlockY"), tag.m_128451_("inBlockZ"));
            lastState = m_9236_().m_8055_(lastPos);
        }
        inGround = tag.m_128471_("inGround") && lastPos != null;
        if (tag.m_128441_("damage")) {
            baseDamage = tag.m_128459_("damage");
        }
        f_36705_ = Pickup.byOrdinal(tag.m_128451_("pickup"));
        critArrow = tag.m_128471_("crit");
        pierceLevel = (byte) tag.m_128451_("PierceLevel");
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;

        public static Pickup byOrdinal(int ordinal) {
            return ordinal < 0 || ordinal >= values().length ? DISALLOWED : values()[ordinal];
        }
    }
}
