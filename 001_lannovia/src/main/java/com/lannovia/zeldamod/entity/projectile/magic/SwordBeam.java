/*
 * AbstractArrow subclass whose base damage of 3 is set in onAddedToWorld. On an entity hit it lets
 * the superclass handler run, makes two extra m_6469_ calls whose amounts depend on the target's
 * UNDEAD and EVIL tags, then calls m_146870_. A block hit calls m_146870_ after the superclass
 * handler. Each tick it calls m_146870_ once f_19797_ passes 15 or m_20069_ holds, and calls
 * m_46961_ on a block at its position tagged ModTags.Blocks.SWORD_BEAM.
 */
package com.lannovia.zeldamod.entity.projectile.magic;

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
     * Applied in onAddedToWorld. SwordBeam_Evil declares its own field with the same name rather
     * than changing this one.
     */
    private static final float BASE_DAMAGE = 3f;

    public SwordBeam(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SwordBeam(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
    }

    public SwordBeam(Level world, LivingEntity owner)
    {
        super(ModEntityTypes.SWORD_BEAM.get(), owner, world);
    }

    protected ItemStack m_7941_() {
        return null;
    }

    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        //Undead; each bonus first clears the hurt cooldown of the hit before it, which would
        //swallow it
        int undeadDamage = entity.m_6095_().m_204039_(ModTags.Entities.UNDEAD)? 2: 0;
        // A target in both tags takes 2 and then 10 extra. One in neither still receives both
        // m_6469_ calls, each with an amount of 0.
        entity.f_19802_ = 0;
        entity.m_6469_(this.m_269291_().m_269264_(), undeadDamage);
        //Evil
        int evilDamage = entity.m_6095_().m_204039_(ModTags.Entities.EVIL)? 10: 0;
        entity.f_19802_ = 0;
        entity.m_6469_(this.m_269291_().m_269264_(), evilDamage);

        this.m_146870_();

    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Set after super.onAddedToWorld, so it replaces whatever value is held at that point; a
        // subclass setting its own value after this call wins.
        this.m_36781_(BASE_DAMAGE);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult ray) {
        super.m_8060_(ray);
        this.m_146870_();
    }

    public boolean m_6072_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Greater-than, unlike the equality checks in the throwable projectiles, so m_146870_ is
        // called on every tick once the counter is past 15.
        if (this.f_19797_ > 15) {
                this.m_146870_();
        }


        if (this.m_20069_()) {
            this.m_146870_();
        }

        // Checked at the beam's own position on every tick, apart from the block-hit handler;
        // m_46961_ is passed true here.
        if (this.m_9236_().m_8055_(this.m_20183_()).m_204336_(ModTags.Blocks.SWORD_BEAM)) {
            this.m_9236_().m_46961_(this.m_20183_(), true);
        }




    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_271165_;
    }



    // Make sure to use a packet which works with our entities (Forge method)
    public Packet<ClientGamePacketListener> m_5654_()
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
