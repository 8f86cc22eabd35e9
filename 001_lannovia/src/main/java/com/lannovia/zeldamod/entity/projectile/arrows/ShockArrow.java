package com.lannovia.zeldamod.entity.projectile.arrows;

import com.lannovia.zeldamod.item.ZeldaItems;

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
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

/**
 * Arrow that calls lightning on what it hits when the rain and sky checks pass, and adds 10 damage
 * against an IronGolem.
 */
public class ShockArrow extends AbstractArrow {
    /**
     * Used only by the shooter constructor; the other constructors keep AbstractArrow's own
     * damage.
     */
    private static final double BASE_DAMAGE = 3.0;

    public ShockArrow(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    public ShockArrow(EntityType<? extends AbstractArrow> pEntityType, double pX, double pY, double pZ, Level pLevel) {
        super(pEntityType, pX, pY, pZ, pLevel);
    }

    public ShockArrow(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
        // Set when shot, so the bow's bonus added after it and a saved value loaded later stay.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return ZeldaItems.SHOCK_ARROW.get().m_7968_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();

        // The lightning spawn is limited to ServerLevel. The sky check and the bolt use the hit
        // entity's position, not the arrow's; the rain check (m_46471_) is level-wide.
        if (this.m_9236_() instanceof ServerLevel) {
            BlockPos blockpos = entity.m_20183_();
            if (this.m_9236_().m_45527_(blockpos) && this.m_9236_().m_46471_()) {
                // A new bolt is created for each qualifying hit, from either hit method.
                LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.m_9236_());
                lightningbolt.m_20219_(Vec3.m_82539_(blockpos));
                this.m_9236_().m_7967_(lightningbolt);
            }
        }

        // A 0 amount is still passed to m_6469_ for anything that is not an IronGolem. The hurt
        // cooldown of the arrow hit is cleared first, or it would swallow most of the bonus.
        entity.f_19802_ = 0;
        // An IronGolem gets a second call of 10 after the arrow's own hit; anything else gets a
        // call of 0.
        int ironGolemDamage = (entity instanceof IronGolem) ? 10 : 0;
        entity.m_6469_(this.m_269291_().m_269425_(), ironGolemDamage);

        // The change to this arrow's damage comes after the current hit, so it can only affect a
        // later one.
        if (entity.m_20070_()) {
            // This runs after super.m_5790_ has already handled the current hit.
            this.m_36781_(10.0);
        }

    }

    /**
     * Called when this arrow is added to the world.
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
    }


    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        // The lightning code below does not depend on m_146870_, so it still runs after this call.
        this.m_146870_();

        // This mirrors the entity-hit branch but uses the arrow's own position. Keep the two
        // conditions matching.
        if (this.m_9236_() instanceof ServerLevel) {
            BlockPos blockpos = this.m_20183_();
            if (this.m_9236_().m_45527_(blockpos) && this.m_9236_().m_46471_()) {
                LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.m_9236_());
                lightningbolt.m_20219_(Vec3.m_82539_(blockpos));
                this.m_9236_().m_7967_(lightningbolt);
            }
        }
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_11685_;
    }


    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet lets the client create this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }




}
