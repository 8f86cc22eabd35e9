// Stand-in for the host: Minecraft's ThrowableProjectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_20159_()) {
            m_6083_();
            return;
        }
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::m_5603_);
        // Unlike Minecraft, any non-null hit result goes straight on here: the hit type is not
        // checked, portals and end gateways get no handling, and there is no Forge impact event
        // that could cancel the hit.
        if (hit != null && !m_213877_()) {
            m_6532_(hit);
        }
        checkInsideBlocks();
        Vec3 d = m_20184_();
        double nx = m_20185_() + d.f_82479_;
        double ny = m_20186_() + d.f_82480_;
        double nz = m_20189_() + d.f_82481_;
        m_37283_();
        float drag = m_20069_() ? 0.8F : 0.99F;
        Vec3 next = d.m_82490_(drag);
        if (!m_20068_()) {
            next = next.m_82520_(0, -m_7139_(), 0);
        }
        m_20256_(next);
        m_6034_(nx, ny, nz);
    }

    protected float m_7139_() {
        return 0.03F;
    }
}
