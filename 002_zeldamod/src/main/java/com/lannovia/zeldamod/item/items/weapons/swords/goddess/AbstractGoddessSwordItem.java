/*
 * A sword whose use charges for swordChargeDuration ticks and fires a SwordBeam once that charge
 * is reached. Using it on upgradeBlock swaps it for swordUpgrade. m_7203_ starts the use unless
 * m_6047_ is true. m_5929_ counts charged ticks as 72000 minus timeLeft and plays a sound on the
 * one tick where the count equals swordChargeDuration. m_5551_ uses the same count and fires the
 * beam only if it reached that value. The three public fields are final and are set once in the
 * constructor.
 */
package com.lannovia.zeldamod.item.items.weapons.swords.goddess;

import com.lannovia.zeldamod.entity.projectile.magic.SwordBeam;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AbstractGoddessSwordItem extends SwordItem {
    /**
     * One value with two jobs: it is the number of charge ticks needed before a beam fires, and it
     * is the length of the cooldown that follows each beam.
     */
    public final int swordChargeDuration;
    public final Item swordUpgrade;
    public final Block upgradeBlock;


    public AbstractGoddessSwordItem(Tier tier, int attackDamage, float attackSpeed, Properties propertiesIn, int swordChargeTimeIn, Item swordUpgradeIn, Block upgradeBlockIn) {
        super(tier, attackDamage, attackSpeed, propertiesIn);
        swordChargeDuration = swordChargeTimeIn;
        swordUpgrade = swordUpgradeIn;
        upgradeBlock = upgradeBlockIn;
    }

    @Override
    public int m_8105_(ItemStack itemStackIn) {
        // The charge count is this value minus timeLeft, so both m_5929_ and m_5551_ depend on
        // this exact number.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStackIn) {
        return UseAnim.BLOCK;
    }

    @Override
    public void m_5929_(Level levelIn, LivingEntity entityLiving, ItemStack itemStackIn, int timeLeft) {
        if(entityLiving instanceof Player player) {
            // For example, timeLeft 71960 gives 40 ticks of charge,
            // which is compared against this.swordChargeDuration.
            int chargedTicks = this.m_8105_(itemStackIn) - timeLeft;
            // Signal the moment the charge is complete
            if(chargedTicks == this.swordChargeDuration) {
                // Because the check above uses equality, this runs on a single tick of a charge
                // rather than on every tick after it, and only when f_46443_ is false.
                if (!levelIn.f_46443_) {
                    player.m_6330_(ModSounds.FINISH_CHARGING.get(), SoundSource.PLAYERS, 1.5f, 1f);
                }
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {

        ItemStack itemstack = player.m_21120_(hand);
        // When m_6047_ is true, no use starts and no sound plays, and the stack is returned
        // through m_19098_.
        if (!player.m_6047_()) {
            player.m_6672_(hand);
            // The pitch is 1 / (r * 0.4 + 0.8), where r comes from m_188501_; for example, r = 0.5
            // gives 1 / 1.0 = 1.0 and r = 0 gives 1.25.
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.SWORD_CHARGE_START.get(), SoundSource.PLAYERS, 0.4F, 1.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
            return InteractionResultHolder.m_19096_(itemstack);
        }
        return InteractionResultHolder.m_19098_(itemstack);
    }


    @Override
    public void m_5551_(ItemStack itemStackIn, Level world, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            int chargedTicks = m_8105_(itemStackIn) - timeLeft;
            // Released before fully charged: no beam
            if (chargedTicks < this.swordChargeDuration) {
                return;
            }
            // The cooldown is as long as the charge, so a sword with a 40-tick charge waits 40
            // ticks before its next beam.
            player.m_36335_().m_41524_(this, this.swordChargeDuration);
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 0.8F, 5f / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
            SwordBeam projectileEntity = new SwordBeam(world, player);
            projectileEntity.m_5602_(player);
            // The beam starts 0.1 below the m_146892_ position, then m_37251_ aims it with the
            // player's angles at 1.6 with 0 inaccuracy.
            projectileEntity.m_146884_(player.m_146892_().m_82520_(0, -0.1, 0));
            projectileEntity.m_37251_(player, player.f_19860_, player.f_19859_, 0f, 1.6f, 0);

            world.m_7967_(projectileEntity);
            // The stat is counted only on the branch that fires, after the early return for an
            // undercharged release.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);
        ItemStack upgradedSword = new ItemStack(swordUpgrade);
        Player player = context.m_43723_();
        // Using the sword on the upgrade block swaps it for the upgraded sword
        if (blockstate.m_60713_(upgradeBlock)) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.SWORD_ENCHANT.get(), SoundSource.PLAYERS, 0.8F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            // One item is taken from the used stack before the upgraded stack built above is
            // handed to the player through m_36356_.
            context.m_43722_().m_41774_(1);

            context.m_43723_().m_36356_(upgradedSword);
            // m_19078_ receives the level's f_46443_ flag, so the result is derived from that flag
            // rather than fixed.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Any other block passes.
        return InteractionResult.PASS;
    }

}
