package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.block.entity.AncientSwordPedestalEntity;
import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class AncientSwordPedestalBlock extends SwordPedestalBlock {

    public AncientSwordPedestalBlock(Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new AncientSwordPedestalEntity(pPos, pState);
    }

    /**
     * Checks run in order and the first match returns. Every placing branch needs an empty
     * pedestal, so an occupied pedestal only responds to an empty hand.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack stackInHand = pPlayer.m_21120_(pHand);
        BlockEntity te = pLevel.m_7702_(pPos);
        if (te instanceof AncientSwordPedestalEntity pedestal) {
            if (stackInHand.m_204117_(ModTags.Items.TRANSFORMING_SWORDS) && pedestal.getSword().m_41619_()) {
                // The handed-in stack is stored, the hand is cleared, and then the stored stack is
                // replaced by a fresh HERO_SWORD stack.
                pedestal.setSword(stackInHand);
                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12013_, SoundSource.BLOCKS);
                pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                pLevel.m_46672_(pPos, this);
                pedestal.setSword(ModItems.HERO_SWORD.get().m_7968_());
                return InteractionResult.SUCCESS;
            }
            // The thresholds are on m_21233_: at least 30 for this upgrade, at most 6 for the two
            // below.
            if (stackInHand.m_150930_(ModItems.HERO_SWORD.get()) && pPlayer.m_21233_() >= 30.0f && pedestal.getSword().m_41619_()) {
                pedestal.setSword(stackInHand);
                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12013_, SoundSource.BLOCKS);
                pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                pLevel.m_46672_(pPos, this);
                pedestal.setSword(ModItems.WHITE_SWORD.get().m_7968_());
                return InteractionResult.SUCCESS;
            }
            if (stackInHand.m_150930_(ModItems.WHITE_SWORD.get()) && pPlayer.m_21233_() <= 6.0f && pedestal.getSword().m_41619_()) {
                pedestal.setSword(stackInHand);
                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12013_, SoundSource.BLOCKS);
                pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                pLevel.m_46672_(pPos, this);
                pedestal.setSword(ModItems.MAGIC_SWORD.get().m_7968_());
                return InteractionResult.SUCCESS;
            }
            if (stackInHand.m_204117_(ModTags.Items.GLOOM_WEAPONS) && pPlayer.m_21233_() <= 6.0f && pedestal.getSword().m_41619_()) {
                pedestal.setSword(stackInHand);
                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12013_, SoundSource.BLOCKS);
                pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                pLevel.m_46672_(pPos, this);
                // Unlike the other branches, this keeps the player's own stack and enchants it to
                // level 6 after it is stored.
                pedestal.getSword().m_41663_(Enchantments.f_44982_, 6);
                return InteractionResult.SUCCESS;
            }
            // Excluding the tag keeps a transforming sword that failed its check above from being
            // placed unchanged.
            if (stackInHand.m_41720_() instanceof SwordItem && !stackInHand.m_204117_(ModTags.Items.TRANSFORMING_SWORDS) && pedestal.getSword().m_41619_()) {
                pedestal.setSword(stackInHand);
                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12013_, SoundSource.BLOCKS);
                pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                pLevel.m_46672_(pPos, this);
                return InteractionResult.SUCCESS;
            } else if (stackInHand.m_41619_() && !pedestal.getSword().m_41619_()) {
                pLevel.m_46672_(pPos, this);
                pPlayer.m_21008_(pHand, pedestal.getSword());
                pedestal.setSword(stackInHand);
                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS);
                return InteractionResult.SUCCESS;
            }
        }
        // Also reached when the block entity is not an AncientSwordPedestalEntity.
        return InteractionResult.FAIL;
    }
}
