/*
 * Chest block whose LOCKED state decides whether a survival player may open its menu. A main-hand
 * SMALL_KEY flips LOCKED through press, plays DOOR_UNLOCK and uses up one key, while creative
 * players get the menu whatever LOCKED holds. Each chest's LockedChestEntity comes from m_142194_,
 * and a client-only ticker reuses ChestBlockEntity's static tick. The combiner hands back the
 * single-block result, so chests stay apart even though TYPE is a registered property.
 */
package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.block.entity.LockedChestEntity;
import com.lannovia.zeldamod.block.entity.ModBlockEntities;
import com.lannovia.zeldamod.item.ModItems;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LockedChestBlock extends AbstractChestBlock<LockedChestEntity> {
    /**
     * All four constants are assigned in the static block at the end of the class, which runs
     * before any instance registers its state definition.
     */
    public static final EnumProperty<ChestType> TYPE;
    public static final DirectionProperty FACING;
    public static final BooleanProperty LOCKED;
    protected static final VoxelShape SHAPE;

    public LockedChestBlock(Properties properties) {
        // The passed properties are not used; the settings built here apply to every instance, and
        // the entity type is handed over as a supplier rather than read at construction.
        super(BlockBehaviour.Properties.m_284310_().m_60955_().m_284180_(MapColor.f_283906_).m_60978_(3.5F).m_60999_(), ModBlockEntities.LOCKED_CHEST_BE::get);
        // Default state is NORTH and SINGLE; m_5573_ builds on this default, so placed chests keep
        // TYPE as SINGLE.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(TYPE, ChestType.SINGLE));
    }

    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new LockedChestEntity(blockPos, blockState);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Every placed chest starts with LOCKED true, creative placers included; FACING is taken
        // from the context's direction through m_122424_.
        return m_49966_().m_61124_(LOCKED, true).m_61124_(FACING, pContext.m_8125_().m_122424_());
    }


    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // A change within the same block, such as press toggling LOCKED, returns here, so the
        // contents are not spilled and the entity is kept.
        if (pState.m_60713_(pNewState.m_60734_())) {
            return;
        }

        BlockEntity tileentity = pLevel.m_7702_(pPos);
        if (tileentity instanceof Container) {
            // Contents are dropped into the world before the parent handling runs.
            Containers.m_19002_(pLevel, pPos, (Container)tileentity);
            pLevel.m_46717_(pPos, this);
        }

        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only a LockedChestEntity at this position receives the call; any other entity, or none,
        // makes the tick do nothing.
        if (level.m_7702_(pos) instanceof LockedChestEntity chestBlockEntity) {
            chestBlockEntity.m_155350_();
        }
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }



    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Locked chests refuse to open on the server unless the player is in creative mode or
        // brings a key in the main hand
        if (!pLevel.m_5776_() && pState.m_61143_(LOCKED) && !pPlayer.m_150110_().f_35937_ && !(pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_150930_(ModItems.SMALL_KEY.get()))) return InteractionResult.FAIL;
        // This branch runs on both sides and does not look at LOCKED, so a key used on an unlocked
        // chest toggles it back to locked and still takes a key.
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_150930_(ModItems.SMALL_KEY.get())) {
            // press reassigns only its own parameter, so pState below still holds the state from
            // before the toggle.
            press(pState, pLevel, pPos);
            pLevel.m_5594_(null, pPos, ModSounds.DOOR_UNLOCK.get(), SoundSource.BLOCKS, 0.4F, 1);
            pPlayer.m_21205_().m_41774_(1);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        // Creative players get the menu here whatever LOCKED is, and the early return keeps the
        // unlocked branch below from opening it a second time.
        if (!pLevel.m_5776_() && pPlayer.m_150110_().f_35937_) {
            MenuProvider menuProvider = this.m_7246_(pState, pLevel, pPos);
            if (menuProvider != null) {
                pPlayer.m_5893_(menuProvider);
                PiglinAi.m_34873_(pPlayer, true);
                return InteractionResult.m_19078_(pLevel.m_5776_());
            }
        }
        // This reads the pre-press state: a survival click that unlocks with a key still sees
        // LOCKED true, so the menu opens only on a later click.
        if (!pLevel.m_5776_() && !pState.m_61143_(LOCKED)) {
            MenuProvider menuProvider = this.m_7246_(pState, pLevel, pPos);
            if (menuProvider != null) {
                pPlayer.m_5893_(menuProvider);
                PiglinAi.m_34873_(pPlayer, true);
            }
        }
        // Reached on the client, or on the server once the checks above are done; the result
        // depends only on which side this is.
        return InteractionResult.m_19078_(pLevel.m_5776_());


    }

    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        // m_61122_ is given only the property, so LOCKED goes from true to false or back; the new
        // state is written with flag 3.
        pState = pState.m_61122_(LOCKED);
        pLevel.m_7731_(pPos, pState, 3);
    }

    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer, ItemStack pStack) {

        // Only a stack that passes m_41788_ hands its name to the chest entity; who placed it is
        // not checked.
        if (pStack.m_41788_()) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof LockedChestEntity) {
                ((LockedChestEntity)blockentity).m_58638_(pStack.m_41786_());
            }
        }
    }

    /**
     * The type of render function called. MODEL for mixed tesr and static model, ENTITYBLOCK_ANIMATED for TESR-only,
     * INVISIBLE to skip all rendering
     */
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Returns the blockstate with the given mirror of the passed blockstate. If inapplicable, returns the passed
     * blockstate.
     */
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING, TYPE and LOCKED must all be registered here, because the constructor and m_5573_
        // set each of them, and setting an unregistered property fails.
        pBuilder.m_61104_(FACING, TYPE, LOCKED);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Only the client side gets a ticker, and only when the requested type matches
        // LOCKED_CHEST_BE; the server gets null.
        return pLevel.m_5776_() ? m_152132_(pBlockEntityType, ModBlockEntities.LOCKED_CHEST_BE.get(), ChestBlockEntity::m_155343_) : null;
    }

    // Never combines with a neighbouring chest
    public DoubleBlockCombiner.NeighborCombineResult<? extends ChestBlockEntity> m_5641_(BlockState pState, Level pLevel, BlockPos pPos, boolean pOverride) {
        return DoubleBlockCombiner.Combiner::m_6502_;
    }

    static {
        TYPE = BlockStateProperties.f_61392_;
        FACING = HorizontalDirectionalBlock.f_54117_;
        LOCKED = BlockStateProperties.f_61444_;
        // The box is in sixteenths of a block: inset by one on each side and 14 high, so the
        // outline is slightly smaller than a full cube.
        SHAPE = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);
    }
}
