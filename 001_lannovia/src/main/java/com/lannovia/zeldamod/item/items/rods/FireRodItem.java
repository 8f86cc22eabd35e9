/*
 * Fire rod whose use sets a value of 38 through m_41524_, plays a sound and adds 2 wear. It then
 * fires three FireProjectiles and leaves the final result to TooltipItem's use method. Using it on
 * a power-flame block adds enchantment f_44962_ at level 1, once. Hitting an entity charges the
 * stack 7.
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
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FireRodItem extends TooltipItem {

    public FireRodItem(Item.Properties pProperties) {
        super(pProperties, "ired", true);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        player.m_36335_().m_41524_(this, 38);

        // The sound is played before the wear check, so it plays even on the use that empties the
        // stack.
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11874_, SoundSource.NEUTRAL, 1.0F, -2.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));

        // Wear the rod down and remove it once fully used up
        ItemStack item = player.m_21120_(hand);
        // For example, with m_41776_ at 50 and wear 49, adding 2 gives 51. This reaches the limit,
        // so the count drops to 0 before the projectiles spawn.
        item.m_41721_(item.m_41773_() + 2);
        if (item.m_41773_() >= item.m_41776_()) {
            item.m_41764_(0);
        }

        FireProjectile fire = new FireProjectile(world, player);
        FireProjectile fire1 = new FireProjectile(world, player);
        FireProjectile fire2 = new FireProjectile(world, player);
        // The centre shot uses speed 1.4 and the two side shots 1.6, so the outer fireballs travel
        // faster than the middle one.
        fire.m_37251_(player, player.f_19860_, player.f_19859_, 0.0F, 1.4F, 0.9F);
        // The ±15 offsets on the second angle spread the side shots symmetrically around the
        // centre shot.
        fire1.m_37251_(player, player.f_19860_, player.f_19859_ + 15.0f, 0.0F, 1.6F, 0.9F);
        fire2.m_37251_(player, player.f_19860_, player.f_19859_ - 15.0f, 0.0F, 1.6F, 0.9F);
        world.m_7967_(fire);
        world.m_7967_(fire1);
        world.m_7967_(fire2);

        player.m_36246_(Stats.f_12982_.m_12902_(this));

        // The return value comes from the parent's use method, called after every effect here has
        // already happened.
        return super.m_7203_(world, player, hand);
    }

    // Using the rod on a power flame enchants it once
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);

        // SUCCESS is returned for any power-flame block, even when the rod is already enchanted.
        // PASS is returned for every other block.
        if (blockstate.m_60713_(ZeldaBlocks.POWER_FLAME.get())) {
            // The containsKey check keeps the enchantment from being reapplied. The level is
            // always 1, and the sound plays only when it is added.
            if (!pContext.m_43722_().getAllEnchantments().containsKey(Enchantments.f_44962_)) {
                pContext.m_43722_().m_41663_(Enchantments.f_44962_, 1);
                pContext.m_43725_().m_5594_(pContext.m_43723_(), blockpos, SoundEvents.f_276532_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Each hit costs 7, and the callback names the main-hand slot.
        pStack.m_41622_(7, pAttacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

}
