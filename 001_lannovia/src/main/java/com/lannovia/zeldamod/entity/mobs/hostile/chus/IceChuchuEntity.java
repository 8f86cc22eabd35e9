/*
 * A ChuchuEntity variant like the fire one, except that m_8119_ adds no particles on every call
 * and a hit adds 80 through m_146917_/m_146888_ instead of a burn. m_8119_ eases squish toward
 * targetSquish and then compares m_20096_() with the stored wasOnGround to pick the next
 * targetSquish. dealDamage picks its reach by size, and m_142687_ spawns half-size copies before
 * calling super.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.chus;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class IceChuchuEntity extends ChuchuEntity {

   public IceChuchuEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
      super(pEntityType, pLevel);
      this.m_252801_();
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_()
              .m_22268_(Attributes.f_22276_, 4.0D)
              .m_22268_(Attributes.f_22278_, 0.0D)
              .m_22268_(Attributes.f_22279_, 0.5D)
              .m_22268_(Attributes.f_22281_, 2.0D)
              .m_22268_(Attributes.f_22277_, 20.0D)
              .m_22268_(Attributes.f_22282_, 0.8f)
              .m_22268_(Attributes.f_22283_, 1.0D);
   }

    @Override
    protected ParticleOptions getParticleType() {
        return ParticleTypes.f_175821_;
    }

    @Override
   public void m_8119_() {
      // Halves the gap to targetSquish on each call, e.g. 0 toward 1.0 gives 0.5, then 0.75;
      // oSquish takes the eased value.
      this.squish += (this.targetSquish - this.squish) * 0.5F;
      this.oSquish = this.squish;
      super.m_8119_();
      // The landing branch needs m_20096_() true and the previous call's wasOnGround false; taking
      // off sets targetSquish to 1.0.
      if (this.m_20096_() && !this.wasOnGround) {
         int i = this.getSize();

         if (!spawnCustomParticles()) {
            // There are size*8 burst particles at random angles, with offsets scaled by i*0.5*x;
            // they are skipped when spawnCustomParticles() returns true.
            for (int j = 0; j < i * 8; ++j) {
               float f = this.f_19796_.m_188501_() * ((float)Math.PI * 2F);
               float x = this.f_19796_.m_188501_() * 0.5F + 0.5F;
               float y = Mth.m_14031_(f) * i * 0.5F * x;
               float z = Mth.m_14089_(f) * i * 0.5F * x;
               this.m_9236_().m_7106_(this.getParticleType(), this.m_20185_() + y, this.m_20186_(), this.m_20189_() + z, 0, 0, 0);
            }
         }

         // Pitch example: random draws of 0.4 and 0.9 give (-0.1 + 1) / 0.8 = 1.125.
         this.m_5496_(this.getSquishSound(), this.m_6121_(), ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F) / 0.8F);
         this.targetSquish = -0.5F;
      } else if (!this.m_20096_() && this.wasOnGround) {
         this.targetSquish = 1.0F;
      }
      // This is updated after the checks so the next call can detect a change.
      this.wasOnGround = this.m_20096_();
      this.decreaseSquish();
   }

   @Override
    protected void dealDamage(LivingEntity pLivingEntity) {
      if (this.m_6084_()) {
         int i = this.getSize();
         // Size above 1 reaches 0.6*size (size 3: squared limit 3.24), and size 1 reaches 0.9.
         // m_6469_ runs only once the earlier checks pass, and its true result gates the sound,
         // the +80 and m_19970_.
         if (this.m_20280_(pLivingEntity) < 0.6D * i * 0.6D * i && i != 1 && this.m_142582_(pLivingEntity) && pLivingEntity.m_6469_(this.m_269291_().m_269333_(this), this.getAttackDamage())) {
            this.m_5496_(SoundEvents.f_12384_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            // Adds to the current value instead of replacing it, so repeated hits stack 80 each.
            pLivingEntity.m_146917_(pLivingEntity.m_146888_() + 80);
            this.m_19970_(this, pLivingEntity);
         }
         if (this.m_20280_(pLivingEntity) < 0.9D * i * 0.9D * i && i == 1 && this.m_142582_(pLivingEntity) && pLivingEntity.m_6469_(this.m_269291_().m_269333_(this), this.getAttackDamage())) {
            this.m_5496_(SoundEvents.f_12384_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
             pLivingEntity.m_146917_(pLivingEntity.m_146888_() + 80);
            this.m_19970_(this, pLivingEntity);
         }
      }
   }

   public void m_142687_(Entity.RemovalReason pReason) {
      int i = this.getSize();

      // Splitting needs f_46443_ false, size over 1 and m_21224_() true.
      if (!this.m_9236_().f_46443_ && i > 1 && this.m_21224_()) {
         Component component = this.m_7770_();
         boolean noAi = this.m_21525_();
         // Size 5 gives spacing 1.25 and children of size 2 by integer division; the count is 2
         // plus m_188503_(3).
         float f = i / 4.0F;
         int j = i / 2;
         int k = 2 + this.f_19796_.m_188503_(3);

         for(int l = 0; l < k; ++l) {
            // Offsets fill a 2-wide grid: l = 1 sits at (+0.5, -0.5)*f and l = 2 at (-0.5,
            // +0.5)*f.
            float f1 = ((l % 2) - 0.5F) * f;
            float f2 = ((l / 2) - 0.5F) * f;
            // A null from m_20615_ skips that child; the cast assumes this entity type makes
            // IceChuchuEntity.
            IceChuchuEntity iceChuchuEntity = (IceChuchuEntity)this.m_6095_().m_20615_(this.m_9236_());
            if (iceChuchuEntity != null) {
               if (this.m_21532_()) {
                  iceChuchuEntity.m_21530_();
               }
               iceChuchuEntity.m_6593_(component);
               iceChuchuEntity.m_21557_(noAi);
               iceChuchuEntity.m_20331_(this.m_20147_());
               iceChuchuEntity.setSize(j, true);
               // Children copy the parent's name, noAi flag and m_20147_ value, and appear 0.5
               // above the parent.
               iceChuchuEntity.m_7678_(this.m_20185_() + f1, this.m_20186_() + 0.5D, this.m_20189_() + f2, this.f_19796_.m_188501_() * 360.0F, 0.0F);
               this.m_9236_().m_7967_(iceChuchuEntity);
            }
         }
      }
      // Called after spawning, so the parent's state is still readable above.
      super.m_142687_(pReason);
   }

}
