/*
 * Seed projectile with a getDamage of 2 that adds to the base hit handling. m_7761_ applies a
 * MobEffects.f_19613_ effect, and entity hits make a second m_6469_ call of 2. Both block and
 * entity hits spawn four f_123813_ particles in a ServerLevel. m_7941_ returns null instead of the
 * base's m_7846_ stack.
 */
package com.lannovia.zeldamod.entity.projectile.seeds;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class DekuNutProjectile extends AbstractSeedProjectile{
    public DekuNutProjectile(EntityType<? extends AbstractSeedProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public DekuNutProjectile(LivingEntity owner, Level world) {
        super(ModEntityTypes.DEKU_NUT.get(), owner, world);
    }

    @Override
    protected void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        // The effect lasts 60 ticks, which is three seconds at the standard 20 ticks per second,
        // at amplifier 0.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
    }

    @Override
    protected double getDamage() {
        return 2;
    }

    @Override
    public ItemStack m_7846_() {
        return ZeldaItems.DEKU_NUT.get().m_7968_();
    }
    /**
     * Overrides the base, which returned m_7846_, so callers receive null here.
     */
    @Override
    public ItemStack m_7941_() {
        return null;
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        // The base block hit has already called m_146870_ and spawned its two particles. This adds
        // four more at half the entity's height, spread 1.0 on x and z.
        super.m_8060_(ray);
        this.m_146870_();
        if(this.m_9236_() instanceof ServerLevel){
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20227_(0.5), this.m_20189_(), 4,
                    1.0, 0.0, 1.0, 0.0);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // The base hit already dealt its insect damage (4 for bugs, else 0) and lowered m_21234_.
        // This adds a flat 2, clearing that hit's hurt cooldown first so the 2 is not swallowed.
        entity.f_19802_ = 0;
        entity.m_6469_(this.m_269291_().m_269264_(), 2);
        // Same server-only particle burst as the block hit.
        if(this.m_9236_() instanceof ServerLevel){
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20227_(0.5), this.m_20189_(), 4,
                    1.0, 0.0, 1.0, 0.0);
        }
    }
}
