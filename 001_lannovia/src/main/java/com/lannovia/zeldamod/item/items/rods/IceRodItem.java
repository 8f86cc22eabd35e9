/*
 * Ice rod whose use sets 38 through m_41524_ and adds 3 wear. It then plays a low-pitched sound,
 * fires one IceProjectile at speed 1.3, records the stat and defers the result to TooltipItem.
 * BlizzardRodItem extends it, replacing the use method and the mining speed. Using it on a
 * wisdom-flame block adds f_44962_ once, hitting costs 11, and tagged blocks mine at 6.
 */
package com.lannovia.zeldamod.item.items.rods;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.entity.projectile.magic.IceProjectile;
import com.lannovia.zeldamod.item.items.TooltipItem;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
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

public class IceRodItem extends TooltipItem {

    public IceRodItem(Item.Properties pProperties) {
        super(pProperties, "iaqua", true);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        player.m_36335_().m_41524_(this, 38);

        // Wear the rod down and remove it once fully used up
        ItemStack item = player.m_21120_(hand);
        // For example, with m_41776_ at 60 and wear 57, adding 3 gives 60. Since 60 ≥ 60, the
        // count is set to 0.
        item.m_41721_(item.m_41773_() + 3);
        if (item.m_41773_() >= item.m_41776_()) {
            item.m_41764_(0);
        }

        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144205_, SoundSource.NEUTRAL, 1.0F, -2.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));

        IceProjectile iceEntity = new IceProjectile(world, player);

        // This single projectile uses speed 1.3, below the blizzard rod's 1.8.
        iceEntity.m_37251_(player, player.f_19860_, player.f_19859_, 0.0F, 1.3F, 0.9F);
        world.m_7967_(iceEntity);

        player.m_36246_(Stats.f_12982_.m_12902_(this));

        // The parent's use method supplies the result after the projectile is already in the
        // world.
        return super.m_7203_(world, player, hand);
    }

    /**
     * UseAnim.BLOCK is returned for every stack.
     */
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // A hit charges 11, more than any other rod here, and the callback names the main hand.
        pStack.m_41622_(11, pAttacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    // Using the rod on a wisdom flame enchants it once
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);

        // Only WISDOM_FLAME blocks qualify here, while the fire and inferno rods check
        // POWER_FLAME. SUCCESS is returned even when the rod is already enchanted.
        if (blockstate.m_60713_(ZeldaBlocks.WISDOM_FLAME.get())) {
            // The enchantment is added at level 1, and only if absent, so repeated uses change
            // nothing after the first.
            if (!pContext.m_43722_().getAllEnchantments().containsKey(Enchantments.f_44962_)) {
                pContext.m_43722_().m_41663_(Enchantments.f_44962_, 1);
                pContext.m_43725_().m_5594_(pContext.m_43723_(), blockpos, SoundEvents.f_276532_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // Blocks in BlockTags.f_144279_ mine at 6; all others mine at 1.
        if (pState.m_204336_(BlockTags.f_144279_)) return 6f;
        return 1.0f;
    }
}
