/*
 * Defines a short-lived arrow-type projectile. The constructor that takes only a level and an
 * owner binds it to the SWORD_BEAM entity type. Once it is added to the world it sets its damage
 * to BASE_DAMAGE. On an entity hit, the parent handles the hit first, then two tag-based bonus
 * hits follow and the beam removes itself with m_146870_. Each tick after the parent's tick, it
 * removes itself once f_19797_ passes 15 or m_20069_ holds, and it breaks any SWORD_BEAM-tagged
 * block at its position.
 */
package com.lannovia.zeldamod.entity.custom.projectile;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.ModEntityTypes;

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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class SwordBeam extends AbstractArrow {
    /**
     * This is applied in onAddedToWorld rather than in a constructor, so it holds on every
     * constructor path, including the one taking only a type and a level.
     */
    private static final double BASE_DAMAGE = 3.0;

    public SwordBeam(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    public SwordBeam(EntityType<? extends AbstractArrow> entityType, LivingEntity shooter, Level level) {
        super(entityType, shooter, level);
    }

    public SwordBeam(Level world, LivingEntity owner) {
        super(ModEntityTypes.SWORD_BEAM.get(), owner, world);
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
        Entity entity = result.m_82443_();
        // undead take extra damage; each bonus first clears the hurt cooldown of the hit before
        // it, which would swallow it
        int undeadDamage = entity.m_6095_().m_204039_(ModTags.Entities.UNDEAD) ? 2 : 0;
        entity.f_19802_ = 0;
        entity.m_6469_(this.m_269291_().m_269264_(), undeadDamage);
        // plus more when it's evil
        int evilDamage = entity.m_6095_().m_204039_(ModTags.Entities.EVIL) ? 10 : 0;
        entity.f_19802_ = 0;
        entity.m_6469_(this.m_269291_().m_269264_(), evilDamage);

        // slay that evil!
        this.m_146870_();
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // The damage is set after the parent's onAddedToWorld returns, so 3.0 is the value left in
        // place once the entity is in the world.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);

        // Removal comes after the parent's block-hit handling, so that handling still runs on a
        // live beam.
        this.m_146870_();
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The comparison is strict, so the first removal happens on the tick where f_19797_
        // reaches 16. The three checks are separate ifs, so the water and block checks still run
        // on the same tick.
        if(this.f_19797_ > 15){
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
        // Forge's NetworkHooks.getEntitySpawningPacket builds the spawn packet for this modded
        // type, so the client can create the matching entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
