/*
 * Fire rod used by holding it rather than by a single click. Its use method plays a sound, adds 2
 * wear and calls m_6672_ on the hand. It then records the stat and defers to TooltipItem. The held
 * behaviour lives in m_5929_, which spawns one FireProjectile per call and charges 3 unless the
 * player's f_35937_ flag is set. Unlike the other rods it never calls m_41524_. Power-flame
 * enchanting and a hit cost of 7 match FireRodItem.
 */
package com.lannovia.zeldamod.item.items.rods;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.entity.projectile.magic.FireProjectile;
import com.lannovia.zeldamod.item.items.TooltipItem;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class InfernoRodItem extends TooltipItem {

    public InfernoRodItem(Item.Properties pProperties) {
        super(pProperties, "ired", true);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11874_, SoundSource.NEUTRAL, 1.0F, -2.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));

        // Wear the rod down and remove it once fully used up
        ItemStack item = player.m_21120_(hand);
        // For example, with m_41776_ at 30 and wear 29, adding 2 gives 31. This reaches the limit,
        // so the count drops to 0.
        item.m_41721_(item.m_41773_() + 2);
        if (item.m_41773_() >= item.m_41776_()) {
            item.m_41764_(0);
        }

        // Use starts on the hand that holds the rod.
        player.m_6672_(hand);

        player.m_36246_(Stats.f_12982_.m_12902_(this));

        return super.m_7203_(world, player, hand);
    }

    // Using the rod on a power flame enchants it once
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);

        // SUCCESS is returned on any power-flame block, whether or not the enchantment was just
        // added.
        if (blockstate.m_60713_(ZeldaBlocks.POWER_FLAME.get())) {
            // The level is always 1, and the sound plays only when the enchantment is actually
            // added.
            if (!pContext.m_43722_().getAllEnchantments().containsKey(Enchantments.f_44962_)) {
                pContext.m_43722_().m_41663_(Enchantments.f_44962_, 1);
                pContext.m_43725_().m_5594_(pContext.m_43723_(), blockpos, SoundEvents.f_276532_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }


    @Override
    public int m_8105_(ItemStack itemStack) {
        // The same value, 72000, is returned for every stack.
        return 72000;
    }

    /**
     * UseAnim.BLOCK, as on IceRodItem.
     */
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    // Fires a projectile on every tick the rod is held in use
    public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
        // The cast requires a Player. Any other LivingEntity here would throw ClassCastException.
        Player player = (Player)pLivingEntity;
        // When f_35937_ is true, the charge of 3 is skipped and the projectile still fires.
        if (!player.m_150110_().f_35937_) pStack.m_41622_(3, pLivingEntity, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));

        FireProjectile fireProjectile = new FireProjectile(pLevel, player);
        // Each call aims one shot along f_19860_ and f_19859_ at speed 1.4, with no spread.
        fireProjectile.m_37251_(player, player.f_19860_, player.f_19859_, 0.0F, 1.4F, 0.9F);
        pLevel.m_7967_(fireProjectile);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Each hit costs 7, and the callback names the main-hand slot.
        pStack.m_41622_(7, pAttacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
