/*
 * Defines a second arrow-type projectile built like SwordBeam, but with base damage 5.0, a 20-tick
 * lifetime check and a lightning strike in place of tag-based bonus hits. The constructor without
 * a type binds it to SWORD_BEAM2 and an owner. On an entity hit, the parent handles the hit first,
 * then the beam removes itself. On a ServerLevel it also spawns a LightningBolt at the target's
 * block position when m_45527_ holds there. Ticks remove it in water and break SWORD_BEAM-tagged
 * blocks at its position, and a block hit also removes it.
 */
package com.lannovia.zeldamod.entity.custom.projectile;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class SwordBeam2 extends AbstractArrow {
    /**
     * This is set in onAddedToWorld so every constructor path gets it, against SwordBeam's 3.0.
     */
    private static final double BASE_DAMAGE = 5.0;

    public SwordBeam2(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    public SwordBeam2(EntityType<? extends AbstractArrow> entityType, LivingEntity shooter, Level level) {
        super(entityType, shooter, level);
    }

    public SwordBeam2(Level world, LivingEntity owner) {
        super(ModEntityTypes.SWORD_BEAM2.get(), owner, world);
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // The target is captured here, and the lightning code below uses it even though m_146870_
        // on this beam runs first.
        Entity entity = result.m_82443_();

        // slay that evil!
        this.m_146870_();
        // strike the target with lightning when it is under open sky
        if (this.m_9236_() instanceof ServerLevel) {
            // The bolt is aimed at the struck entity's block position, not the beam's, so it lands
            // where the target stands.
            BlockPos blockpos = entity.m_20183_();
            if (this.m_9236_().m_45527_(blockpos)) {
                LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.m_9236_());
                // Vec3.m_82539_ turns the block position into a vector, and the bolt is placed
                // there before m_7967_ adds it to the level.
                lightningbolt.m_20219_(Vec3.m_82539_(blockpos));
                this.m_9236_().m_7967_(lightningbolt);
            }
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // The 5.0 is applied after the parent's onAddedToWorld, so it is the value in place once
        // the beam is in the world.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);

        this.m_146870_();
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The check is strict, so removal first happens when f_19797_ reaches 21. That is five
        // ticks later than SwordBeam, which gives this beam a longer reach at the same speed.
        if(this.f_19797_ > 20){
            this.m_146870_();
        }

        // poof in water
        if (this.m_20069_())
            this.m_146870_();

        // break blocks tagged for sword beams in its way
        if (this.m_9236_().m_8055_(this.m_20183_()).m_204336_(ModTags.Blocks.SWORD_BEAM))
            this.m_9236_().m_46961_(this.m_20183_(), true);
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_271165_;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The beam is spawned through Forge's NetworkHooks packet so clients create this custom
        // type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
