/*
 * Arrow whose flight, damage and pickup all come from AbstractArrow; this class only names its
 * pickup item, adds freezing and a sound when it strikes an entity, and supplies the spawn packet
 * clients need.
 */
package com.lannovia.zeldamod.entity.projectile.arrows;

import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Arrow that freezes what it hits, adding 60 frozen ticks as the ice projectile does.
 */
public class IceArrow extends AbstractArrow {

    public IceArrow(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public IceArrow(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
    }

    @Override
    protected ItemStack m_7941_() {
        // Builds a fresh stack of the registered ice arrow item on each call.
        return ZeldaItems.ICE_ARROW.get().m_7968_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        // The normal arrow entity hit runs first, so freezing comes on top of regular arrow
        // damage.
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // Adds to the current frozen ticks rather than setting them, so hits stack: an entity
        // already at 40 goes to 100.
        entity.m_146917_(entity.m_146888_() + 60);
        this.m_216990_(SoundEvents.f_144205_);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawning packet so clients can construct this mod-registered entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
