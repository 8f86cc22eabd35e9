package com.lannovia.zeldamod.entity.custom.projectile;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.seeds.SeedProjectile;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

/**
 * Seed projectile that explodes with power 1 on hitting a block or an entity. The explosion uses
 * ExplosionInteraction.NONE, so terrain is left intact.
 */
public class BombSeedProjectile extends SeedProjectile {
    // Base damage for the bomb
    private static final double BASE_DAMAGE = 4.0;

    // Fixed explosion power
    private int explosionPower = 1;

    // The item this projectile represents
    private Item referenceItem;

    public BombSeedProjectile(EntityType<? extends SeedProjectile> entityType, Level level) {
        super(entityType, level);
        this.referenceItem = ZeldaItems.BOMB_SEEDS.get(); // Default to bomb seeds
    }

    public BombSeedProjectile(Level worldIn) {
        this(ModEntityTypes.BOMB_SEED.get(), worldIn);
    }

    @Override
    public ItemStack m_7941_() {
        return new ItemStack(this.referenceItem);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        this.explode();
        this.m_146870_(); // Remove the entity after the explosion
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Set the base damage for the bomb
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Runs after the parent's hit handling, so the parent's effects on the target land before
        // the blast.
        this.explode();

        // Only living entities have the stuck-arrow count adjusted below.
        if (result.m_82443_() instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) result.m_82443_();
            // Remove one stuck arrow from the target
            target.m_21317_(target.m_21234_() - 1);
        }
    }

    /**
     * Explodes at the entity's current coordinates using explosionPower, then removes the entity.
     */
    private void explode() {
        // Create an explosion that doesn't break blocks
        this.m_9236_().m_254849_(
                this,
                this.m_20185_(),
                this.m_20186_(),
                this.m_20189_(),
                explosionPower,
                Level.ExplosionInteraction.NONE
        );

        // Remove the entity right away
        this.m_146870_();

        BlockPos explosionPos = this.m_20183_(); // Get the explosion point
        // A radius of 3 spans -3 to +3 on each axis, which is a 7 by 7 by 7 cube of 343 positions.
        int radius = 3;

        // Look up every block within the radius; none of them is changed
        for (BlockPos pos : BlockPos.m_121940_(explosionPos.m_7918_(-radius, -radius, -radius), explosionPos.m_7918_(radius, radius, radius))) {
            this.m_9236_().m_8055_(pos).m_60734_();
        }
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_11752_;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet lets the client construct this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
