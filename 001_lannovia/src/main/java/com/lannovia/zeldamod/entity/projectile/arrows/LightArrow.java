package com.lannovia.zeldamod.entity.projectile.arrows;

import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class LightArrow extends AbstractArrow {
    private static final double BASE_DAMAGE = 7.0;

    public LightArrow(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }


    public LightArrow(EntityType<? extends AbstractArrow> pEntityType, double pX, double pY, double pZ, Level pLevel) {
        super(pEntityType, pX, pY, pZ, pLevel);
    }

    public LightArrow(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
        // Set when shot, so the bow's bonus added after it and a saved value loaded later stay.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return ZeldaItems.LIGHT_ARROW.get().m_7968_();
    }
    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // An arrow hits one of the dragon's parts; the bonus goes to the dragon itself.
        Entity entity = pResult.m_82443_() instanceof EnderDragonPart part ? part.getParent() : pResult.m_82443_();

        // Every hit makes three m_6469_ calls in a row, after super.m_5790_. EnderDragon,
        // WitherBoss and Warden are unrelated classes, so at most one call passes 50 and the
        // others pass 0. The hurt cooldown of the normal hit is cleared first, or it would
        // swallow most of the bonus.
        entity.f_19802_ = 0;
        int dragonDamage = (entity instanceof EnderDragon) ? 50 : 0;
        entity.m_6469_(this.m_269291_().m_269264_(), dragonDamage);

        int witherDamage = (entity instanceof WitherBoss) ? 50 : 0;
        entity.m_6469_(this.m_269291_().m_269264_(), witherDamage);

        int wardenDamage = (entity instanceof Warden) ? 50 : 0;
        entity.m_6469_(this.m_269291_().m_269264_(), wardenDamage);
    }

    /**
     * Called when this arrow is added to the world.
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // These values are applied each time the arrow is added to a level, not in the
        // constructors.
        m_36767_((byte) 4);
        m_36735_(5);
    }


    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        // This runs after super.m_8060_ has handled the block hit.
        this.m_146870_();

    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_11704_;
    }


    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is used here so a modded entity type can be created on the
        // client.
        return NetworkHooks.getEntitySpawningPacket(this);
    }




}
