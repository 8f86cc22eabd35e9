/*
 * An arrow that burns. m_20254_(600) is applied to itself when it is added to a world, and
 * entities it hits get m_20254_(60). On a block hit it places an f_50083_ block in its own space
 * if that space is empty, removes a hit f_50126_ or f_50354_ block and is then discarded. The item
 * that m_7941_ returns is the fire arrow.
 */
package com.lannovia.zeldamod.entity.projectile.arrows;

import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class FireArrow extends AbstractArrow {
    private static final double BASE_DAMAGE = 3.0D;
    public FireArrow(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public FireArrow(EntityType<? extends AbstractArrow> pEntityType, double pX, double pY, double pZ, Level pLevel) {
        super(pEntityType, pX, pY, pZ, pLevel);
    }
    public FireArrow(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
        // Set when shot, so the bow's bonus added after it and a saved value loaded later stay.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected ItemStack m_7941_() {
        return ZeldaItems.FIRE_ARROW.get().m_7968_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // Applied after the base arrow hit; 60 is a tenth of the 600 the arrow passes for itself.
        entity.m_20254_(60);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Runs on every add to a world, not only when shot.
        this.m_20254_(600);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        // Tests the arrow's own block position, not the hit block, so the new block goes into the
        // space the arrow occupies; flags 11 are passed to m_7731_.
        if(m_9236_().m_46859_(this.m_20183_())) m_9236_().m_7731_(this.m_20183_(), Blocks.f_50083_.m_49966_(), 11);

        BlockState blockHit = m_9236_().m_8055_(ray.m_82425_());
        if(blockHit.m_60734_() == Blocks.f_50126_) m_9236_().m_46961_(ray.m_82425_(), false);
        if(blockHit.m_60734_() == Blocks.f_50354_) m_9236_().m_46961_(ray.m_82425_(), false);
        // Discarded on every block hit, so it never stays lodged in a block.
        m_146870_();
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_11874_;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
