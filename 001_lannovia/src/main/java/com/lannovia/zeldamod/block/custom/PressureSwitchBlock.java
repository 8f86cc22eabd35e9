/*
 * Implements a floor switch whose POWERED state is set by an entity entering it, reset by a
 * shovel-tagged main-hand item, and toggled by a creative-mode click. Each change writes the state
 * and notifies the switch and nearby positions. While powered, the block gives a full-strength
 * redstone signal and shows a flatter shape. The removal hook notifies neighbours when the switch
 * becomes a different block.
 */
package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.custom.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

@SuppressWarnings("deprecation")
public class PressureSwitchBlock extends Block {
    public PressureSwitchBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }
    /**
     * Starts false on placement and decides the shape, the click sound pitch and the signal
     * output.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Creative players toggle the switch either way. The pitch is read from the state passed
        // in, which press does not alter, so it reflects the old value: 0.6 when turning off, 0.5
        // when turning on.
        if (pPlayer.m_150110_().f_35937_) {
            press(pState, pLevel, pPos);
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0F, pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        // A shovel-tagged item in the main hand resets a powered switch. The check reads the
        // original state, so a creative player holding a shovel on a powered switch runs both
        // steps, and both leave it off.
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_204117_(ModTags.Items.SHOVEL_ITEMS) && pState.m_61143_(POWERED)){
            pull(pState,pLevel,pPos);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        // Success is returned for every click, whether or not anything changed.
        return InteractionResult.SUCCESS;
    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Runs only on the server and only while unpowered, so an entity staying in the switch
        // sets it once rather than on every contact.
        if (!pLevel.f_46443_ && !pState.m_61143_(POWERED)) {
            slam(pState, pLevel, pPos);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12449_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }
    private void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
        // Notifies the switch's own position and five neighbours, the block below among them, so
        // blocks reading the signal see the change.
        pLevel.m_46672_(pPos, this);
        pLevel.m_46672_(pPos.m_7495_(), this);
        pLevel.m_46672_(pPos.m_122029_(), this);
        pLevel.m_46672_(pPos.m_122024_(), this);
        pLevel.m_46672_(pPos.m_122019_(), this);
        pLevel.m_46672_(pPos.m_122012_(), this);
    }
    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        // Toggles, unlike slam and pull, which force a value. Only the local copy of the state is
        // changed, not the caller's.
        pState = pState.m_61122_(POWERED);
        pLevel.m_7731_(pPos, pState, 3);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public void slam(BlockState pState, Level pLevel, BlockPos pPos) {
        // Forces the powered state whatever the previous value was.
        pState = pState.m_61124_(POWERED, true);
        pLevel.m_7731_(pPos, pState, 3);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public void pull(BlockState pState, Level pLevel, BlockPos pPos){
        // Forces the unpowered state, writes it to the world and notifies the same positions as
        // press and slam.
        pState = pState.m_61124_(POWERED, false);
        pLevel.m_46597_(pPos, pState);
        this.updateNeighbours(pState, pLevel, pPos);

    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(POWERED, false);
    }

    /**
     * Both shapes are built once and shared. Raised is 0.125 tall and pressed is 0.03125, both
     * inset by 0.125 on every side.
     */
    protected static final VoxelShape SHAPE2 = full();
    protected static final VoxelShape FLAT = flat();
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The state's offset is applied to whichever shape is chosen, so the outline follows it.
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if (pState.m_61143_(POWERED)){
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }else {
            return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Acts only when the block really becomes a different block and is not being moved. A
        // powered switch first notifies its own list of positions, then all six adjacent positions
        // are notified.
        if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
            if (pState.m_61143_(POWERED)) {
                this.updateNeighbours(pState, pLevel, pPos);
            }
            for(Direction direction : Direction.values()) {
                pLevel.m_46672_(pPos.m_121945_(direction), this);
            }

            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    /**
     * Raised pad: a box from 0.125 to 0.875 horizontally and 0 to 0.125 high, joined onto the
     * empty shape.
     */
    public static VoxelShape full() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0, 0.125, 0.875, 0.125, 0.875), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Same footprint as the raised pad but only 0.03125 tall.
     */
    public static VoxelShape flat(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0, 0.125, 0.875, 0.03125, 0.875), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Marks the block as a redstone signal source for every state.
     */
    public boolean m_7899_(BlockState pState) {
        return true;
    }
    public int m_6378_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // Gives 15 when powered for every side except UP, else 0. For example, a powered switch
        // queried with side UP gives 0.
        return pBlockState.m_61143_(POWERED)  && Direction.UP != pSide ? 15 : 0;
    }
    public int m_6376_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // Gives 15 whenever powered, for every side, and 0 otherwise.
        return pBlockState.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // POWERED must be registered here for placement and the setters to work.
        pBuilder.m_61104_(POWERED);
    }
}
