/*
 * Variant of SwordBeam built with ModEntityTypes.SWORD_BEAM2 and a higher base damage. Its entity
 * hit first runs the full SwordBeam handler, so the tag-based bonus damage and m_146870_ happen
 * before anything here. Then, on a ServerLevel, it may spawn a LightningBolt at the target's block
 * position.
 */
package com.lannovia.zeldamod.entity.projectile.magic;

import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SwordBeam_Evil extends SwordBeam {

    /**
     * Hides SwordBeam.BASE_DAMAGE rather than replacing it. onAddedToWorld below runs the parent's
     * m_36781_ with 3 first and then sets 5, so 5 is the value left.
     */
    private static final double BASE_DAMAGE = 5;

    public SwordBeam_Evil(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SwordBeam_Evil(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
    }

    public SwordBeam_Evil(Level world, LivingEntity owner) {
        super(ModEntityTypes.SWORD_BEAM2.get(), owner, world);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // A second m_146870_ call, since the parent handler has already made one; the code after
        // it still runs.
        this.m_146870_();
        // Strikes lightning on the hit entity when it is under open sky
        if (this.m_9236_() instanceof ServerLevel) {
            BlockPos blockpos = entity.m_20183_();
            // The position is read from the entity after all damage has been applied, and the bolt
            // is created only when m_45527_ is true there.
            if (this.m_9236_().m_45527_(blockpos)) {
                LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.m_9236_());
                lightningbolt.m_20219_(Vec3.m_82539_(blockpos));
                this.m_9236_().m_7967_(lightningbolt);
            }
        }
    }

}
