/*
 * A ChuchuEntity variant that supplies its own attribute builder, particle type, per-call squish
 * animation, contact damage and splitting on removal. m_8119_ first eases squish toward
 * targetSquish and then checks m_20096_() against wasOnGround, so a new targetSquish set on one
 * call only shows from the next call onward. dealDamage uses getSize() to pick a reach. m_142687_
 * spawns half-size copies before handing over to super.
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

public class FireChuchuEntity extends ChuchuEntity {
   public FireChuchuEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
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

   /**
    * Always answers false, whatever the supertype would return.
    */
   public boolean m_6060_() {
      return false;
   }

    @Override
    protected ParticleOptions getParticleType() {
        // Only the landing burst in m_8119_ reads this through getParticleType(); the two-per-call
        // particles name the same type directly.
        return ParticleTypes.f_123744_;
    }

    @Override
   public void m_8119_() {
      // squish moves halfway to targetSquish on each call: from 0 toward -0.5 it goes -0.25, then
      // -0.375. oSquish is then given that same eased value.
      this.squish += (this.targetSquish - this.squish) * 0.5F;
      this.oSquish = this.squish;
      super.m_8119_();
      // When f_46443_ is true on the level, each call adds two particles with zero motion, offset
      // by m_20208_(0.5D) and m_20262_(0.5D).
      if(this.m_9236_().f_46443_){
         for(int i = 0; i < 2; i++){
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, m_20208_(0.5D), this.m_20187_(), m_20262_(0.5D), 0, 0, 0);
         }
      }

      // This runs only on the call where m_20096_() is true and wasOnGround, which holds the
      // previous call's value, is false; the opposite change sets targetSquish to 1.0 instead.
      if (this.m_20096_() && !this.wasOnGround) {
         int i = this.getSize();

         // A true result from spawnCustomParticles() skips only the burst; the sound and the new
         // targetSquish still apply.
         if (!spawnCustomParticles()) {
            // The burst has size*8 particles, so size 2 gives 16. Each uses a random angle f and a
            // factor x of at least 0.5, and both offsets are scaled by i*0.5*x. For size 2 with x
            // = 0.75 that scale is 0.75.
            for (int j = 0; j < i * 8; ++j) {
               float f = this.f_19796_.m_188501_() * ((float)Math.PI * 2F);
               float x = this.f_19796_.m_188501_() * 0.5F + 0.5F;
               float y = Mth.m_14031_(f) * i * 0.5F * x;
               float z = Mth.m_14089_(f) * i * 0.5F * x;
               this.m_9236_().m_7106_(this.getParticleType(), this.m_20185_() + y, this.m_20186_(), this.m_20189_() + z, 0, 0, 0);
            }
         }

         // The pitch comes from two random floats: draws of 0.7 and 0.2 give (0.5*0.2 + 1) / 0.8 =
         // 1.375.
         this.m_5496_(this.getSquishSound(), this.m_6121_(), ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F) / 0.8F);
         this.targetSquish = -0.5F;
      } else if (!this.m_20096_() && this.wasOnGround) {
         this.targetSquish = 1.0F;
      }
      // This is stored only after both checks, so the next call compares against this call's
      // state. Storing it earlier would stop either branch from ever running.
      this.wasOnGround = this.m_20096_();
      this.decreaseSquish();
   }

   @Override
    protected void dealDamage(LivingEntity pLivingEntity) {
      if (this.m_6084_()) {
         int i = this.getSize();
         // The squared distance is tested against the squared reach, so square roots are avoided.
         // Size 2 reaches 1.2 (limit 1.44), and size 1 uses the 0.9 factor (limit 0.81) in the
         // next block. The && order means m_6469_ is called only after the distance, size and
         // m_142582_ checks pass, and its result decides whether the sound, burn and m_19970_
         // happen. Because i != 1 and i == 1 exclude each other, at most one block hits per call.
         if (this.m_20280_(pLivingEntity) < 0.6D * i * 0.6D * i && i != 1 && this.m_142582_(pLivingEntity) && pLivingEntity.m_6469_(this.m_269291_().m_269333_(this), this.getAttackDamage())) {
            this.m_5496_(SoundEvents.f_12384_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            // Burn is added to the hit entity's remaining fire, so it stacks rather than resets.
            pLivingEntity.m_7311_(pLivingEntity.m_20094_() + 40);
            this.m_19970_(this, pLivingEntity);
         }
         if (this.m_20280_(pLivingEntity) < 0.9D * i * 0.9D * i && i == 1 && this.m_142582_(pLivingEntity) && pLivingEntity.m_6469_(this.m_269291_().m_269333_(this), this.getAttackDamage())) {
            this.m_5496_(SoundEvents.f_12384_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            pLivingEntity.m_7311_(pLivingEntity.m_20094_() + 40);
            this.m_19970_(this, pLivingEntity);
         }
      }
   }

   public void m_142687_(Entity.RemovalReason pReason) {
      int i = this.getSize();

      // Splitting needs f_46443_ false, size above 1 and m_21224_() true, so size 1 leaves nothing
      // behind.
      if (!this.m_9236_().f_46443_ && i > 1 && this.m_21224_()) {
         Component component = this.m_7770_();
         boolean noAi = this.m_21525_();
         // f spaces the children and j is their size by integer division. Size 4 gives f = 1.0 and
         // children of size 2, while size 3 gives children of size 1. k, the child count, is 2
         // plus m_188503_(3).
         float f = i / 4.0F;
         int j = i / 2;
         int k = 2 + this.f_19796_.m_188503_(3);

         for(int l = 0; l < k; ++l) {
            // l % 2 and l / 2 lay children on a grid: with f = 1, l = 0..3 land at (-0.5,-0.5),
            // (0.5,-0.5), (-0.5,0.5) and (0.5,0.5) around the parent, and l = 4 lands at
            // (-0.5,1.5).
            float f1 = ((l % 2) - 0.5F) * f;
            float f2 = ((l / 2) - 0.5F) * f;
            // The cast assumes m_6095_() creates this class; a null result just skips that child.
            FireChuchuEntity fireChuchuEntity = (FireChuchuEntity)this.m_6095_().m_20615_(this.m_9236_());
            if (fireChuchuEntity != null) {
               // Each child copies the parent's m_21532_ state, name component, noAi flag and
               // m_20147_ value before it is sized and placed.
               if (this.m_21532_()) {
                  fireChuchuEntity.m_21530_();
               }
               fireChuchuEntity.m_6593_(component);
               fireChuchuEntity.m_21557_(noAi);
               fireChuchuEntity.m_20331_(this.m_20147_());
               fireChuchuEntity.setSize(j, true);
               // Children start 0.5 above the parent, with a random fourth argument of up to 360.
               fireChuchuEntity.m_7678_(this.m_20185_() + f1, this.m_20186_() + 0.5D, this.m_20189_() + f2, this.f_19796_.m_188501_() * 360.0F, 0.0F);
               this.m_9236_().m_7967_(fireChuchuEntity);
            }
         }
      }
      // super runs last, so the parent's size and data are still intact while the children are
      // built.
      super.m_142687_(pReason);
   }

}
