/*
 * Base for seed projectiles built on AbstractArrow: each subclass supplies getDamage and the
 * m_7846_ item stack, and the base handles hits. An entity hit runs the inherited handling, adds
 * tag-based insect damage and calls m_146870_. A block hit calls m_146870_ and, in a ServerLevel,
 * spawns particles.
 */
package com.lannovia.zeldamod.entity.projectile.seeds;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSeedProjectile extends AbstractArrow implements ItemSupplier {
    public AbstractSeedProjectile(EntityType<? extends AbstractSeedProjectile> pEntityType, Level level){
        super(pEntityType, level);
        // getDamage runs inside this constructor, before subclass field initialisers, so overrides
        // must return a constant rather than read their own fields.
        this.m_36781_(getDamage());
    }
    public AbstractSeedProjectile(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
        this.m_36781_(getDamage());
    }

    protected abstract double getDamage();

    @Override
    public abstract ItemStack m_7846_();

    public ItemStack m_7941_() {
        return this.m_7846_();
    }

    /**
     * After super, m_6469_ is called on the hit entity with insectDamage's value, for example 4
     * for a BUGS-tagged entity and 0 for any other. A LivingEntity then has m_21234_ lowered by
     * one through m_21317_, and the projectile calls m_146870_.
     */
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        int damage = insectDamage(entity);
        entity.m_6469_(this.m_269291_().m_269264_(), damage);
        if (pResult.m_82443_() instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) pResult.m_82443_();
            target.m_21317_(target.m_21234_() - 1);
        }
        this.m_146870_();
    }

    // Extra damage only against entities tagged as bugs
    protected int insectDamage(Entity entity){
        return entity.m_6095_().m_204039_(ModTags.Entities.BUGS) ? 4 : 0;
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        this.m_146870_();
        // Skipped when the level is not a ServerLevel; otherwise spawns two particles at the
        // projectile's position with zero spread and zero speed.
        if(this.m_9236_() instanceof ServerLevel){
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2,
                    0.0, 0.0, 0.0, 0.0);
        }
    }

    protected SoundEvent m_7239_(){
        return ModSounds.SEED_BREAKS.get();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
