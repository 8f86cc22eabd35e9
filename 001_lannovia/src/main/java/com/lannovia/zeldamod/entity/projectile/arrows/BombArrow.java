/*
 * Arrow that explodes on hitting an entity or a block, and is removed without exploding when it
 * enters water. Both hit paths run the parent's hit handling first and then call explode().
 * explode() sets off an explosion at the arrow's position that breaks no blocks, then clears every
 * block tagged BOMB in a fixed cube around the arrow.
 */
package com.lannovia.zeldamod.entity.projectile.arrows;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class BombArrow extends AbstractArrow {
    private static final double BASE_DAMAGE = 1.0;
    /**
     * Passed to the explosion only as its strength. The block-clearing radius in explode() is a
     * separate fixed 3.
     */
    private int explosionPower = 3; // Adjust explosion power as needed

    public BombArrow(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public BombArrow(EntityType<? extends AbstractArrow> pEntityType, double pX, double pY, double pZ, Level pLevel) {
        super(pEntityType, pX, pY, pZ, pLevel);
    }

    public BombArrow(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
        // Low base damage, so most of the harm comes from the explosion. Set when shot, so the
        // bow's bonus added after it and a saved value loaded later stay.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected ItemStack m_7941_() {
        return ZeldaItems.BOMB_ARROW.get().m_7968_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        // The parent's hit handling runs first, so the arrow's normal damage lands before the
        // blast.
        super.m_5790_(pResult);
        explode();

    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Extinguish if in water
        if (this.m_20069_()) {
            m_216990_(SoundEvents.f_11937_);
            this.m_146870_(); // Remove the arrow

        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        explode();
        m_146870_(); // Remove the arrow
    }

    private void explode() {
        // ExplosionInteraction.NONE keeps the explosion from breaking blocks, so the tagged-block
        // loop below is the only way this arrow removes any.
        m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), explosionPower, Level.ExplosionInteraction.NONE);
        m_146870_(); // Remove the arrow

        // Destroy bomb blocks near the explosion radius
        BlockPos explosionPos = m_20183_();
        // With radius 3, the loop walks offsets -3 to 3 on each axis: a 7×7×7 cube of 343
        // positions, whatever the explosion's own reach.
        int radius = 3; // Adjust radius as needed

        for (BlockPos pos : BlockPos.m_121940_(explosionPos.m_7918_(-radius, -radius, -radius), explosionPos.m_7918_(radius, radius, radius))) {
            // The tag test reads the block's default state, so it depends only on which block sits
            // at the spot, not on its current properties. Matching blocks are passed to m_46961_
            // with false.
            BlockState blockState = m_9236_().m_8055_(pos).m_60734_().m_49966_();
            if (blockState.m_204336_(ModTags.Blocks.BOMB)) {
                m_9236_().m_46961_(pos, false);
            }
        }
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12512_;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
