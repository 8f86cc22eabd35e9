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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

/**
 * Arrow whose pickup item is the ancient arrow, with high base damage, strong knockback and extra
 * hits against the dragon, wither and warden.
 */
public class AncientArrow extends AbstractArrow {
    private static final double BASE_DAMAGE = 20.0;

    public AncientArrow(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Spawn from world at XYZ
     */
    public AncientArrow(EntityType<? extends AbstractArrow> pEntityType, double pX, double pY, double pZ, Level pLevel) {
        super(pEntityType, pX, pY, pZ, pLevel);
    }

    /**
     * Spawn from mob at XYZ
     */
    public AncientArrow(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
        // Set when shot, so the bow's bonus added after it and a saved value loaded later stay.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected ItemStack m_7941_() {
        return ZeldaItems.ANCIENT_ARROW.get().m_7968_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        // The normal arrow hit runs first; the calls below are separate extra hits on top of it.
        super.m_5790_(pResult);
        // An arrow hits one of the dragon's parts; the bonus goes to the dragon itself.
        Entity entity = pResult.m_82443_() instanceof EnderDragonPart part ? part.getParent() : pResult.m_82443_();
        // Each type check yields 10 for a matching target and 0 otherwise, so only the one
        // matching call deals extra damage; a dragon takes 10 beyond the normal hit. The normal
        // hit's hurt cooldown is cleared first, or it would swallow the bonus.
        entity.f_19802_ = 0;
        int dragonDamage = entity instanceof EnderDragon ? 10 : 0;

        entity.m_6469_(this.m_269291_().m_269264_(), dragonDamage);
        int witherDamage = entity instanceof WitherBoss ? 10: 0;

        entity.m_6469_(this.m_269291_().m_269264_(), witherDamage);
        int wardenDamage = entity instanceof Warden ? 10 : 0;

        entity.m_6469_(this.m_269291_().m_269264_(), wardenDamage);
        // Both branches give 0, so players take no extra damage here.
        int playerDamage = entity instanceof Player ? 0 : 0;

        entity.m_6469_(this.m_269291_().m_269264_(), playerDamage);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Set here rather than in the constructors, so every spawn path, including loading from
        // disk, gets the same value.
        m_36735_(5);  // Knockback strength
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        // The arrow is discarded on any block hit instead of staying stuck in the block.
        m_146870_();
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_144052_;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
