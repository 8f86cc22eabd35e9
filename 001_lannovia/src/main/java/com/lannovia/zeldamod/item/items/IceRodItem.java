/*
 * Implements a rod that fires an IceProjectile. Each use applies 38 to this item through m_36335_,
 * adds 3 to the stack's damage value, plays a sound, aims and spawns the projectile, and records a
 * stat. Hitting an entity spends 11 through m_41622_. Using the rod on a WISDOM_FLAME block adds
 * the f_44962_ enchantment once. m_8102_ returns 6.0 for blocks in BlockTags.f_144279_ and 1.0 for
 * all others.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.entity.custom.projectile.IceProjectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class IceRodItem extends Item {
    public IceRodItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // The 38 is applied before any other step, so it is set even if the stack is emptied
        // below.
        player.m_36335_().m_41524_(this, 38);
        ItemStack stack = player.m_21120_(hand);
        // Each use adds 3 to the value from m_41773_. With an m_41776_ limit of 30, ten uses from
        // 0 reach exactly 30, and the check below then passes 0 to m_41764_.
        stack.m_41721_(stack.m_41773_() + 3);
        if (stack.m_41773_() >= stack.m_41776_()) stack.m_41764_(0);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144205_, SoundSource.NEUTRAL, 1.0F, -2.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
        // The projectile is built with the world and player, aimed from the player's f_19860_ and
        // f_19859_ fields with 0.0F, 1.3F and 0.9F, and only then added to the world.
        IceProjectile projectile = new IceProjectile(world, player);
        projectile.m_37251_(player, player.f_19860_, player.f_19859_, 0.0F, 1.3F, 0.9F);
        world.m_7967_(projectile);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The returned holder comes from the Item super call, which runs after the projectile has
        // already been spawned.
        return super.m_7203_(world, player, hand);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // A hit spends 11 through m_41622_, well above the 3 each use adds; the callback calls
        // m_21166_ with MAINHAND.
        pStack.m_41622_(11, pAttacker, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);
        // Only WISDOM_FLAME succeeds, and it returns SUCCESS whether or not the enchantment was
        // already present; every other block gives FAIL.
        if (blockstate.m_60713_(ZeldaBlocks.WISDOM_FLAME.get())) {
            // The guard tests for f_44962_, the enchantment added below at level 1, so it is added
            // once.
            if (!pContext.m_43722_().getAllEnchantments().containsKey(Enchantments.f_44962_)) {
                pContext.m_43722_().m_41663_(Enchantments.f_44962_, 1);
                // The sound sits in the same branch as the enchanting, so later uses on the flame
                // make no sound.
                pContext.m_43725_().m_5594_(pContext.m_43723_(), blockpos, SoundEvents.f_276532_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.FAIL;
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("item.ice_rod.description").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC));
        }
        // The super call comes after the added line, so that line appears before anything Item
        // appends.
        super.m_7373_(stack, level, components, flag);
    }

    public float m_8102_(ItemStack pStack, BlockState pState) {
        // Blocks in the BlockTags.f_144279_ tag get 6.0 and all others get 1.0, whatever the
        // stack.
        if (pState.m_204336_(BlockTags.f_144279_)) {
            return 6.0f;
        } else {
            return 1.0f;
        }
    }
}
