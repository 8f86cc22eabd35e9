/*
 * A floor switch that any entity entering it presses on the server side. press sets POWERED,
 * notifies neighbours and schedules a tick ticksToStayPressed ticks later. That tick runs
 * checkPressed, which keeps the switch down while an arrow lies on it (only when arrowsCanPress)
 * and otherwise releases it. Players with the f_35937_ ability can press it by hand. A main-hand
 * item in the SHOVEL_ITEMS tag pulls it up early.
 */
package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.custom.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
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

public class TimedPressureSwitchBlock extends Block {

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    protected static final VoxelShape SHAPE2 = full();
    protected static final VoxelShape FLAT = flat();
    /**
     * Delay in ticks between a press and the release check. Each press, and each check that finds
     * an arrow, schedules it again.
     */
    public final int ticksToStayPressed;
    /**
     * When false, checkPressed never searches for arrows, so the switch releases at the first
     * scheduled tick.
     */
    private final boolean arrowsCanPress;

    public TimedPressureSwitchBlock(BlockBehaviour.Properties pProperties, int ticksToStayPressed, boolean arrowsCanPress) {
        super(pProperties);
        this.ticksToStayPressed = ticksToStayPressed;
        this.arrowsCanPress = arrowsCanPress;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {

        // Runs even on a pressed switch, which rewrites POWERED true and schedules another tick.
        // The pitch comes from the pre-press pState: 0.6 if the switch was already down, 0.5 if
        // not.
        if(pPlayer.m_150110_().f_35937_) {
            this.press(pState, pLevel, pPos);
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0F, pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }

        // A shovel in the main hand releases a pressed switch
        if(pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_204117_(ModTags.Items.SHOVEL_ITEMS) && pState.m_61143_(POWERED)) {
            this.pull(pState, pLevel, pPos);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.SUCCESS;
    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
            // Acts only on the server and only while released, so an entity standing on a pressed
            // switch does not keep restarting the timer.
            if(!pLevel.f_46443_ && !pState.m_61143_(POWERED)) {
                this.press(pState, pLevel, pPos);
                pLevel.m_142346_(pEntity, GameEvent.f_223702_, pPos);
                pLevel.m_5594_(null, pPos, SoundEvents.f_12449_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
    }

    /**
     * Notifies the switch's own position and the blocks below, east, west, north and south, but
     * not the block above. pState is unused.
     */
    private void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
        pLevel.m_46672_(pPos, this);
        pLevel.m_46672_(pPos.m_7495_(), this);
        pLevel.m_46672_(pPos.m_122029_(), this);
        pLevel.m_46672_(pPos.m_122024_(), this);
        pLevel.m_46672_(pPos.m_122019_(), this);
        pLevel.m_46672_(pPos.m_122012_(), this);
    }

    public void press(BlockState pState, Level pLevel, BlockPos pPos){
        // The state is written before neighbours are notified, so they read the new value. The
        // scheduled tick is what later releases the switch.
        pLevel.m_7731_(pPos, pState.m_61124_(POWERED, true), 3);
        this.updateNeighbours(pState, pLevel, pPos);
        pLevel.m_186460_(pPos, this, this.ticksToStayPressed);
    }

    public void pull(BlockState pState, Level pLevel, BlockPos pPos) {
        pState = pState.m_61124_(POWERED, false);
        // Schedules no tick. Any tick already pending finds POWERED false and skips checkPressed.
        pLevel.m_46597_(pPos, pState);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(POWERED, false);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if(pState.m_61143_(POWERED)) {
            // A pressed switch is FLAT, 0.03125 tall; a released one is SHAPE2, 0.125 tall. Both
            // are inset 0.125 on every side.
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
        else return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Runs only when the block is replaced by a different block and not moved.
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
    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (pState.m_61143_(POWERED)) {
            this.checkPressed(pState, pLevel, pPos);
        }

    }

    // Keeps the switch pressed while an arrow rests on it (if allowed), otherwise releases it
    protected void checkPressed(BlockState pState, Level pLevel, BlockPos pPos) {
        // The search box is the current shape's bounds moved to pPos, which is FLAT while POWERED.
        // For a switch at (10, 64, 10), it spans 10.125 to 10.875 in x and z and 64 to 64.03125 in
        // y.
        AbstractArrow abstractarrow = this.arrowsCanPress ? pLevel.m_45976_(AbstractArrow.class,
                pState.m_60808_(pLevel, pPos).m_83215_()
                        .m_82338_(pPos)).stream().findFirst().orElse(null) : null;
        boolean hasArrow = abstractarrow != null;
        boolean isPowered = pState.m_61143_(POWERED);
        // checkPressed is only reached while POWERED, so a change here always means no arrow was
        // found and the switch releases.
        if (hasArrow != isPowered) {
            pLevel.m_7731_(pPos, pState.m_61124_(POWERED, hasArrow), 3);
            this.updateNeighbours(pState, pLevel, pPos);
            // abstractarrow is null whenever hasArrow is false.
            pLevel.m_142346_(abstractarrow, hasArrow ? GameEvent.f_223702_ : GameEvent.f_223703_, pPos);
        }

        if (hasArrow) {
            // Each check that finds an arrow schedules the same delay again, so the switch stays
            // down until a check finds no arrow.
            pLevel.m_186460_(new BlockPos(pPos), this, this.ticksToStayPressed);
        }

    }

    public static VoxelShape full() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125,0,0.125, 0.875, 0.125, 0.875), BooleanOp.f_82695_);
        return shape;
    }

    public static VoxelShape flat() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125,0,0.125, 0.875, 0.03125, 0.875), BooleanOp.f_82695_);
        return shape;
    }

    public boolean m_7899_(BlockState pState) {
        return true;
    }
    public int m_6378_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // Gives weak signal 15 on every side except UP while pressed, and 0 when released. m_6376_
        // gives 15 on all sides.
        return pBlockState.m_61143_(POWERED) && Direction.UP != pSide ? 15 : 0;
    }
    public int m_6376_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        return pBlockState.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(POWERED);
    }
}
