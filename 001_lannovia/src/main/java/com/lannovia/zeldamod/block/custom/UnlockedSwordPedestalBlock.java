/*
 * A pedestal whose block entity holds one sword stack, which a player places or takes by using the
 * block. A held MASTER_SWORD3 carrying three given enchantments, or a BROKEN_SWORDS item when the
 * player's m_21233_() is at least 26, is used up and an upgraded sword is stored instead. An empty
 * hand takes the stored sword, and any SwordItem can be stored in an empty pedestal. FACING is set
 * at placement and follows rotation and mirroring, and breaking the block lets the block entity
 * drop its contents.
 */
package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.block.entity.SwordPedestalEntity;
import com.lannovia.zeldamod.block.entity.UnlockedSwordPedestalEntity;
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
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UnlockedSwordPedestalBlock extends BaseEntityBlock {

    public UnlockedSwordPedestalBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // New states default to facing north until placement sets FACING.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * A full-width slab two pixels tall, returned as the outline for every state.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        // MODEL makes the block render through its model, where BaseEntityBlock would otherwise
        // render nothing.
        return RenderShape.MODEL;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Faces back toward the placer: a player looking north places a pedestal facing south.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new UnlockedSwordPedestalEntity(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack stackInHand = pPlayer.m_21120_(pHand);
        ItemStack ms3 = ModItems.MASTER_SWORD3.get().m_7968_();
        BlockEntity te = pLevel.m_7702_(pPos);
        UnlockedSwordPedestalEntity pedestal = (UnlockedSwordPedestalEntity) pLevel.m_7702_(pPos);

        if (te instanceof UnlockedSwordPedestalEntity) {
            // The upgrade needs all three enchantments at any level and an empty pedestal; if any
            // check fails, control falls through to the broken-sword test and then to the ordinary
            // take and store rules.
            if (stackInHand.m_150930_(ModItems.MASTER_SWORD3.get()) && pedestal.getSword().m_41619_() &&
                    stackInHand.getAllEnchantments().containsKey(Enchantments.f_44978_) &&
                    stackInHand.getAllEnchantments().containsKey(Enchantments.f_44983_) &&
                    stackInHand.getAllEnchantments().containsKey(Enchantments.f_44986_)) {
                pedestal.setSword(ModItems.MASTER_SWORD_TRUE.get().m_7968_());
                // The new sword gets these three enchantments at level 3, whatever levels the
                // consumed sword had.
                pedestal.getSword().m_41663_(Enchantments.f_44978_, 3);
                pedestal.getSword().m_41663_(Enchantments.f_44983_, 3);
                pedestal.getSword().m_41663_(Enchantments.f_44982_, 3);

                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_11736_, SoundSource.BLOCKS);
                // The held stack becomes empty, so the whole stack is consumed, not just one item.
                pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                pLevel.m_46672_(pPos, this);
                return InteractionResult.SUCCESS;
            } else {
                // The broken-sword upgrade also requires an empty pedestal and m_21233_() of at
                // least 26: a value of 26 passes and 25 fails.
                if (stackInHand.m_204117_(ModTags.Items.BROKEN_SWORDS) && pPlayer.m_21233_() >= 26 && pedestal.getSword().m_41619_()) {
                    pedestal.setSword(ModItems.MASTER_SWORD.get().m_7968_());
                    pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_11736_, SoundSource.BLOCKS);
                    pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                    pLevel.m_46672_(pPos, this);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Taking works only with an empty hand; that empty stack is written into the pedestal,
        // which leaves it empty again.
        if (stackInHand.m_41619_() && !pedestal.getSword().m_41619_()) {
            pLevel.m_46672_(pPos, this);
            pPlayer.m_21008_(pHand, pedestal.getSword());
            pedestal.setSword(stackInHand);
            pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS);
            return InteractionResult.SUCCESS;
        } else if (stackInHand.m_41720_() instanceof SwordItem && pedestal.getSword().m_41619_()) {
            pedestal.setSword(stackInHand);
            pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12013_, SoundSource.BLOCKS);
            pPlayer.m_21008_(pHand, ItemStack.f_41583_);
            pLevel.m_46672_(pPos, this);
            return InteractionResult.SUCCESS;
        }

        // Every other case, such as a full pedestal with a full hand or a non-sword item in an
        // empty pedestal, returns FAIL.
        return InteractionResult.FAIL;

    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Contents are dropped only when the block becomes a different block, so rotating or
        // otherwise changing its state keeps the sword, and only if the block entity is a
        // SwordPedestalEntity.
        if (pState.m_60734_() != pNewState.m_60734_()){
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof SwordPedestalEntity){
                ((SwordPedestalEntity)blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
}
