/*
 * Defines a chest block that adds a LOCK property to FACING and TYPE and is backed by
 * LockedChestEntity. A main-hand click on a LOCKED chest while holding ZeldaItems.SMALL_KEY uses
 * up one key and flips LOCK with opposite(). After that, a menu opens only if LOCK.canOpen() is
 * true or the player's f_35937_ flag is set. Placement always starts at NO_LOCK, and removal to a
 * different block spills the container's contents. Ticking is set up only when pLevel.m_5776_() is
 * true, and it is delegated to ChestBlockEntity.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import com.lannovia.zeldamod.block.entity.LockedChestEntity;
import com.lannovia.zeldamod.block.entity.ZeldaBlockEntities;
import com.lannovia.zeldamod.client.rendering.block_entity.LockState;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractChestBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LockedChestBlock extends AbstractChestBlock<LockedChestEntity>
{
    public static final EnumProperty<ChestType> TYPE = BlockStateProperties.f_61392_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * The "lock" property takes its values from LockState; it has to stay in the m_7926_ list,
     * since m_5573_ and m_6227_ both set it on states of this block.
     */
    public static final EnumProperty<LockState> LOCK = EnumProperty.m_61587_("lock", LockState.class);

    protected static final VoxelShape SHAPE = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);

    public LockedChestBlock(BlockBehaviour.Properties properties)
    {
        // The properties argument is not passed on: the superclass always gets the chain built
        // here, so whatever a caller supplies has no effect. The block-entity type is given as a
        // supplier from ZeldaBlockEntities.
        super(Properties.m_284310_().m_60955_().m_284180_(MapColor.f_283906_).m_60978_(3.5F).m_60999_(), ZeldaBlockEntities.LOCKED_CHEST_ENTITY::get);
        // The default state fixes FACING to NORTH and TYPE to SINGLE; m_5573_ changes only LOCK
        // and FACING, so placed chests keep TYPE at SINGLE.
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(TYPE, ChestType.SINGLE));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new LockedChestEntity(pos, state);
    }

    // Handles rotations while block is being placed
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext)
    {
        // Every newly placed chest starts at NO_LOCK whatever the item stack holds, and FACING is
        // the opposite of pContext.m_8125_().
        return m_49966_().m_61124_(LOCK, LockState.NO_LOCK).m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    // Handles rotations with rotation blocks
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation)
    {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    // Checks if the block was replaced by another
    // If so, we gotta break it
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving)
    {
        // Compares blocks, not states, so flipping LOCK in m_6227_ does not reach this branch and
        // does not spill the chest; super.m_6810_ is also only called inside this branch.
        if(!pState.m_60713_(pNewState.m_60734_()))
        {
            if(pLevel.m_7702_(pPos) instanceof Container container)
            {
                // The contents are spilled first, and only then is m_46717_ called with this
                // block, all before the superclass handles the removal.
                Containers.m_19002_(pLevel, pPos, container);
                pLevel.m_46717_(pPos, this);
            }

            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom)
    {
        // Forwards to the entity's m_155350_ only when a LockedChestEntity is found at pPos;
        // otherwise the call does nothing.
        if(pLevel.m_7702_(pPos) instanceof LockedChestEntity entity) entity.m_155350_();
    }

    // Handles bounding box of the block
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        return SHAPE;
    }

    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit)
    {
        // A LOCKED chest with a small key in the main hand turns UNLOCKED; creative players skip
        // the lock and keep their keys.
        if (pHand == InteractionHand.MAIN_HAND && pState.m_61143_(LOCK) == LockState.LOCKED) {
            if (!pPlayer.m_150110_().f_35937_) {
                //check if small keys
                if (pPlayer.m_21205_().m_150930_(ZeldaItems.SMALL_KEY.get())) {
                    // A key in the main hand plays the unlock sound and takes one item.
                    pLevel.m_5594_(null, pPos, ModSounds.DOOR_UNLOCK.get(), SoundSource.BLOCKS, 0.4F, 1.0F);
                    {
                        pPlayer.m_21205_().m_41774_(1);
                        pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
                        // The flipped state is written back into pState so the canOpen check below
                        // sees the unlocked value on this same click, and m_7731_ stores it in the
                        // level with flag 3.
                        pState = pState.m_61124_(LOCK, pState.m_61143_(LOCK).opposite());
                        pLevel.m_7731_(pPos, pState, 3);
                    }
                }
            }
        }

        // The chest opens when its LOCK can open or the player's f_35937_ flag is set; otherwise a
        // LOCKED one gets FAIL.
        if(pState.m_61143_(LOCK).canOpen() || pPlayer.m_150110_().f_35937_) //debug menu skip
        {
            // Menus open only when pLevel.m_5776_() is false; players whose f_35937_ flag is set
            // open them here without angering piglins.
            if (!pLevel.m_5776_() && pPlayer.m_150110_().f_35937_) {
                MenuProvider menuprovider = this.m_7246_(pState, pLevel, pPos);
                // If the provider is null, control falls through to the general branch below,
                // which asks for it again and returns m_19078_ without opening anything.
                if (menuprovider != null)
                {
                    pPlayer.m_5893_(menuprovider);
                    // The result depends on pLevel.m_5776_(), and the early return here skips the
                    // PiglinAi call.
                    return InteractionResult.m_19078_(pLevel.m_5776_());
                }
            }

            if (!pLevel.m_5776_())
            {
                MenuProvider menuprovider = this.m_7246_(pState, pLevel, pPos);
                if (menuprovider != null) {
                    pPlayer.m_5893_(menuprovider);
                    PiglinAi.m_34873_(pPlayer, true);
                }
            }

            return InteractionResult.m_19078_(pLevel.m_5776_());
        }

        // For example, a LOCKED chest clicked without a key, or with the off hand, by a player
        // whose f_35937_ flag is clear ends here.
        return InteractionResult.FAIL;
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer, ItemStack pStack)
    {
        // The stack's m_41786_ value goes to the entity's m_58638_ only when m_41788_ is true and
        // a LockedChestEntity is already at pPos.
        if (pStack.m_41788_() && pLevel.m_7702_(pPos) instanceof LockedChestEntity entity)
        {
            entity.m_58638_(pStack.m_41786_());
        }
    }

    // Animation of the block when the actual block is rendered
    @Override
    public RenderShape m_7514_(BlockState pState)
    {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror)
    {
        // Mirroring is done by turning the mirror into a rotation of FACING and applying it
        // through m_60717_.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    // Adds the properties
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder)
    {
        pBuilder.m_61104_(FACING, TYPE, LOCK);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType)
    {
        // Only levels where m_5776_() is true get a ticker, which forwards to
        // ChestBlockEntity.m_155343_; other levels get null and never tick this entity.
        return pLevel.m_5776_() ? m_152132_(pBlockEntityType, ZeldaBlockEntities.LOCKED_CHEST_ENTITY.get(), (level, pos, state, blockEntity) -> ChestBlockEntity.m_155343_(level, pos, state, blockEntity)) : null;
    }

    @Override
    public DoubleBlockCombiner.NeighborCombineResult<? extends ChestBlockEntity> m_5641_(BlockState pState, Level pLevel, BlockPos pPos, boolean pOverride)
    {
        // Neighbours are ignored: every chest gets the same Combiner::m_6502_ result, which fits
        // TYPE always staying SINGLE.
        return DoubleBlockCombiner.Combiner::m_6502_;
    }
}
