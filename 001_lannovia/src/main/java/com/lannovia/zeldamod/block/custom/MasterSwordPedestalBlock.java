/*
 * Runs a sword pedestal that keeps one sword in its block entity and tracks three offering flags
 * plus an unlocked flag in its block state. Clicks are handled in a fixed order. A sword goes in
 * when the pedestal is empty. Each of three pearls sets its matching flag once. An empty hand with
 * all three flags set turns on unlocked and swaps the block for a separate unlocked pedestal, and
 * an empty hand on an unlocked pedestal takes the sword back. The removal hook decides whether the
 * stored contents drop, and it is what releases the sword during the unlock swap.
 */
package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.block.ModBlocks;
import com.lannovia.zeldamod.block.entity.MasterSwordPedestalEntity;
import com.lannovia.zeldamod.item.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class MasterSwordPedestalBlock extends BaseEntityBlock {
    /**
     * Facing of the pedestal; placement, rotation and mirroring all read or write this property.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * All four flags start false. The shown code only moves each offering flag from false to true,
     * when its pearl is used. Unlocked is set only once all three are true.
     */
    public static final BooleanProperty wisdom = BooleanProperty.m_61465_("wisdom");
    public static final BooleanProperty courage = BooleanProperty.m_61465_("courage");
    public static final BooleanProperty power = BooleanProperty.m_61465_("power");
    public static final BooleanProperty unlocked = BooleanProperty.m_61465_("unlocked");

    public MasterSwordPedestalBlock(BlockBehaviour.Properties pProperties) {

        super(pProperties);

        // Default state is facing north with every flag false. The properties must also be
        // registered in the state definition method at the bottom, or these calls fail.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(wisdom, false)
                .m_61124_(courage, false)
                .m_61124_(power, false)
                .m_61124_(unlocked, false));
    }

    /**
     * A full-width slab two pixels tall (box units are sixteenths of a block), returned for every
     * state.
     */
    public static final VoxelShape SHAPE =m_49796_(0,0,0,16,2,16);
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Faces the opposite of the placement context's direction; setting wisdom to false repeats
        // the default.
        return this.m_49966_()
                .m_61124_(wisdom, false)
                .m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Rotation only turns FACING; the four flags pass through unchanged.
        return  pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into the rotation it amounts to for the current facing, and that
        // rotation is applied to the whole state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Nullable
    public BlockEntity m_142194_ (BlockPos pPos, BlockState pState) {
        // Each pedestal gets its own block entity, which holds the stored sword.
        return new MasterSwordPedestalEntity(pPos,pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The stack is read from the hand that triggered the call, so an off-hand click works on
        // the off-hand stack.
        ItemStack stackInHand = pPlayer.m_21120_(pHand);
        BlockEntity te = pLevel.m_7702_(pPos);
        MasterSwordPedestalEntity pedestal = (MasterSwordPedestalEntity) pLevel.m_7702_(pPos);
        // Branches are tried in order and the first match returns, so a sword held over an empty
        // pedestal never reaches the pearl or unlock checks.
        if (te instanceof MasterSwordPedestalEntity) {

            // Stores the held sword only while the stored stack is empty, then empties the hand
            // and notifies neighbours. A sword clicked on a full pedestal falls through to the
            // later checks.
            if (stackInHand.m_41720_() instanceof SwordItem && pedestal.getSword().m_41619_()) {
                pedestal.setSword(stackInHand);
                pLevel.m_247517_(pPlayer,pPos,SoundEvents.f_12013_,SoundSource.BLOCKS);
                pPlayer.m_21008_(pHand,ItemStack.f_41583_);
                pLevel.m_46672_(pPos,this);

                return InteractionResult.SUCCESS;
            }
            // Each pearl is accepted only while its flag is false. One pearl is removed from the
            // held stack, a bold coloured label is shown to the player, and the flag is toggled
            // with update flag 3. Example: with wisdom already true, a second Nayru pearl skips
            // this branch.
            if (stackInHand.m_150930_(ModItems.NAYRU_PEARL.get()) && !pState.m_61143_(wisdom)) {
                            stackInHand.m_41774_(1);
                            pLevel.m_247517_(pPlayer,pPos,SoundEvents.f_256863_, SoundSource.BLOCKS);
                            pPlayer.m_5661_(Component.m_237115_("Wisdom").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.BOLD),true);
                            pLevel.m_7731_(pPos,pState.m_61122_(wisdom),3);
                            return InteractionResult.SUCCESS;
                        }else if (stackInHand.m_150930_(ModItems.FARORE_PEARL.get()) && !pState.m_61143_(courage)) {
                            stackInHand.m_41774_(1);
                            pLevel.m_247517_(pPlayer,pPos,SoundEvents.f_256863_, SoundSource.BLOCKS);
                            pPlayer.m_5661_(Component.m_237115_("Courage").m_130940_(ChatFormatting.GREEN).m_130940_(ChatFormatting.BOLD),true);
                            pLevel.m_7731_(pPos,pState.m_61122_(courage),3);
                            return InteractionResult.SUCCESS;
                        }else if (stackInHand.m_150930_(ModItems.DIN_PEARL.get()) && !pState.m_61143_(power)) {
                            stackInHand.m_41774_(1);
                            pLevel.m_247517_(pPlayer,pPos,SoundEvents.f_256863_, SoundSource.BLOCKS);
                            pPlayer.m_5661_(Component.m_237115_("Power").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD),true);
                            pLevel.m_7731_(pPos,pState.m_61122_(power),3);
                            return InteractionResult.SUCCESS;
                        }else if (stackInHand.m_41619_() &&
                                pState.m_61143_(wisdom) && pState.m_61143_(courage) &&
                                pState.m_61143_(power) && !pState.m_61143_(unlocked)) {
                            // Unlocking needs an empty hand and all three flags. Unlocked is
                            // written to this block first, so when the next call replaces it with
                            // the unlocked pedestal block, the removal hook sees an unlocked old
                            // state and drops the stored contents. Example: wisdom, courage and
                            // power are true and the hand is empty, so the sound plays, the block
                            // is swapped and the sword drops.
                            pLevel.m_247517_(pPlayer,pPos,SoundEvents.f_11736_, SoundSource.BLOCKS);
                            pLevel.m_7731_(pPos,pState.m_61122_(unlocked),3);
                            pLevel.m_46597_(pPos, ModBlocks.UNLOCKED_SWORD_PEDESTAL.get().m_49966_());
                            return InteractionResult.SUCCESS;
                        }else if (stackInHand.m_41619_() && pState.m_61143_(unlocked)
                                && !pedestal.getSword().m_41619_() || pPlayer.m_150110_().f_35937_) {
                            // Swaps the stored stack into the hand and stores the held stack in
                            // its place. The creative test is joined with a plain or, so a
                            // creative player reaches this branch with any held stack once the
                            // earlier checks miss.
                            pLevel.m_46672_(pPos,this);
                            pPlayer.m_21008_(pHand,pedestal.getSword());
                            pedestal.setSword(stackInHand);
                            pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS);
                            return InteractionResult.SUCCESS;
                        }else if (stackInHand.m_41619_() && !pState.m_61143_(unlocked)
                                && !pedestal.getSword().m_41619_()){
                        // An empty-hand click on a locked pedestal that holds a sword is refused
                        // here, the same result the final return gives.
                        return InteractionResult.FAIL;
                        }
        }
        // Any click that no branch claims ends here with no change.
        return InteractionResult.FAIL;
    }

    /**
     * Contents drop from a pedestal in the unlocked state, and from any pedestal that is broken or
     * replaced; a locked pedestal that only changes state keeps them.
     */
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        if (pState.m_61143_(unlocked) || !pNewState.m_60713_(this)){
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof MasterSwordPedestalEntity) {
                ((MasterSwordPedestalEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }


    /**
     * Registers all five properties; one missing here could not be set by the constructor or by
     * any later state change.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block,BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
        pBuilder.m_61104_(wisdom);
        pBuilder.m_61104_(courage);
        pBuilder.m_61104_(power);
        pBuilder.m_61104_(unlocked);
    }
}
