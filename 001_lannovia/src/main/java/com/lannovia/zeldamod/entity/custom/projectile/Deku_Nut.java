package com.lannovia.zeldamod.entity.custom.projectile;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Thrown nut projectile that weakens its target and breaks on any block.
 */
public class Deku_Nut extends AbstractArrow {


    public Deku_Nut(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public Deku_Nut(Level world, LivingEntity owner) {
        super(ModEntityTypes.DEKU_NUT.get(), owner, world);
    }

    @Override
    protected void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        // The effect lasts 60 ticks (3 seconds) at amplifier 0, the lowest level.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // Adds a flat 2.0 damage after the base arrow hit has been handled, clearing that hit's
        // hurt cooldown first so the 2.0 is not swallowed.
        entity.f_19802_ = 0;
        entity.m_6469_(m_269291_().m_269264_(), 2.0F);


        if (pResult.m_82443_() instanceof LivingEntity target) { target.m_21317_(target.m_21234_() - 1); }
        // Status byte 3 shows the break particles on the clients.
        this.m_9236_().m_7605_(this, (byte) 3);
    }

    @Override
    protected void m_8060_(BlockHitResult ray) {
        super.m_8060_(ray);
        // Discarded on every block hit, so it never stays stuck in a block, with its break
        // particles (status byte 3) shown on the clients.
        this.m_9236_().m_7605_(this, (byte) 3);
        this.m_146870_();
    }

    private ParticleOptions getParticle() {
        ItemStack itemstack = ZeldaItems.DEKU_NUT.get().m_7968_();
        // Falls back to a plain particle type if the item stack is empty.
        return itemstack.m_41619_() ? ParticleTypes.f_123750_ : new ItemParticleOption(ParticleTypes.f_123752_, itemstack);
    }

    @Override
    public void m_7822_(byte pId) {
        // Status byte 3 spawns 8 motionless particles at the nut's position.
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();
            for (int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    @Override
    protected SoundEvent m_7239_() {
        return ModSounds.SEED_BREAKS.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
