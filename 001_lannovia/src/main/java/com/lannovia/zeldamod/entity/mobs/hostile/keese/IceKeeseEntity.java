/*
 * Defines the ice variant of the flying keese, which matches the electric one in setup, goals,
 * attributes and its start check with m_186073_(40). Its FlyingAttackGoal shares the attacking
 * flag with the entity: the flag is raised at start, required by m_8045_, and cleared at stop or
 * after a hit. On contact m_8037_ calls m_7327_ and then raises the target's m_146888_ value by 40
 * through m_146917_.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.keese;

import java.util.EnumSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class IceKeeseEntity extends KeeseEntity {

	public IceKeeseEntity(EntityType<? extends IceKeeseEntity> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		// Installing KeeseMoveControl on f_21342_ decides how the m_6849_ targets set by
		// FlyingAttackGoal are followed.
		this.f_21342_ = new KeeseMoveControl(this);
		this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
		this.m_21441_(BlockPathTypes.WATER, -1.0F);
		this.m_21441_(BlockPathTypes.WATER_BORDER, 16.0F);
		this.m_21441_(BlockPathTypes.COCOA, -1.0F);
		this.m_21441_(BlockPathTypes.FENCE, -1.0F);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(4, new KeeseEntity.RandomFloatAroundGoal(this));
		// NearestAttackableTargetGoal, on f_21346_, is the only target goal here, and
		// FlyingAttackGoal waits on the m_5448_ result being alive.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 12.0F));
		this.f_21345_.m_25352_(7, new FlyingAttackGoal());
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 1f)
				.m_22268_(Attributes.f_22278_, -4f)
				.m_22268_(Attributes.f_22279_, 0.3f)
				.m_22268_(Attributes.f_22280_, 0.4f)
				.m_22268_(Attributes.f_22281_, 1f)
				.m_22268_(Attributes.f_22277_, 35f)
				.m_22268_(Attributes.f_22282_, 0.8f)
				.m_22268_(Attributes.f_22283_, 1.2);
	}

	public class FlyingAttackGoal extends Goal {

		public FlyingAttackGoal() {
			this.m_7021_(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = IceKeeseEntity.this.m_5448_();
			// The start check passes only when m_188503_ returns 0 and m_20280_ then exceeds 4D,
			// so a target at exactly 4 is not attacked.
			if (target != null && target.m_6084_() && IceKeeseEntity.this.f_19796_.m_188503_(this.m_186073_(40)) == 0) {
				return IceKeeseEntity.this.m_20280_(target) > 4D;
			}
			return false;
		}

		@Override
		public boolean m_8045_() {
			// Runs only while m_24995_ holds, the attacking flag set at the start is up and the
			// target stays alive.
			return IceKeeseEntity.this.m_21566_().m_24995_() && IceKeeseEntity.this.isAttacking() && IceKeeseEntity.this.m_5448_() != null && IceKeeseEntity.this.m_5448_().m_6084_();
		}

		@Override
		public void m_8056_() {
			LivingEntity target = IceKeeseEntity.this.m_5448_();
			if (target != null) {
				Vec3 targetPos = target.m_146892_();
				// The speed argument 2D matches the one used for re-aiming in m_8037_.
				IceKeeseEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 2D);
			}
			IceKeeseEntity.this.setAttacking(true);
		}

		@Override
		public void m_8041_() {
			IceKeeseEntity.this.setAttacking(false);
			super.m_8041_();
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8037_() {
			LivingEntity target = IceKeeseEntity.this.m_5448_();
			if (target != null && isAttacking()) {
				if (IceKeeseEntity.this.m_20191_().m_82400_(1.45F).m_82381_(target.m_20191_())) {
					IceKeeseEntity.this.m_7327_(target);
					// The value is read from the target first and raised by 40, so 100 becomes
					// 140; successive hits keep adding.
					IceKeeseEntity.this.m_5448_().m_146917_(IceKeeseEntity.this.m_5448_().m_146888_() + 40);
					IceKeeseEntity.this.setAttacking(false);
					// The flag is already false here, and m_8041_ also clears it before the base
					// stop runs.
					this.m_8041_();
				} else {
					double distanceSqr = IceKeeseEntity.this.m_20280_(target);
					// Under 9.0D the aim is reset to the target's current m_146892_ point, for
					// example at distanceSqr 5; at 9 or more the aim from m_8056_ holds.
					if (distanceSqr < 9.0D) {
						Vec3 targetPos = target.m_146892_();
						IceKeeseEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 2D);
					}
				}
			}
		}
	}
}
