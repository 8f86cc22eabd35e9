/*
 * A redstone switch that a player can hit, use or strike with an arrow, after which it gives a
 * full-strength signal for a set number of ticks. Each press sets POWERED, notifies the block and
 * its neighbours, and schedules a tick ticksToStayPressed ticks later. That tick runs
 * checkPressed, which keeps the switch on and schedules another tick while an arrow sits inside
 * its shape (only if arrowsCanPress), and otherwise switches it off. While powered it returns 15
 * as both weak and direct signal on every side, and removing a powered switch notifies neighbours
 * so they lose the signal.
 */
package com.lannovia.zeldamod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TimedShockSwitchBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    protected static final VoxelShape SHAPE = Block.m_49796_(3.75,0,3.75,12.25,25,12.25);
    protected static final VoxelShape SHAPE2 = Block.m_49796_(5,0,5,11,16,11);
    /**
     * Delay in game ticks before each re-check, so after the latest press the switch stays on for
     * at least this long.
     */
    public final int ticksToStayPressed;
    /**
     * When false, checkPressed never looks for arrows, so the switch turns off at the first
     * scheduled tick after a press; projectile hits still press it either way.
     */
    private final boolean arrowsCanPress;

    public TimedShockSwitchBlock(BlockBehaviour.Properties pProperties, int pTicksToStayPressed, boolean pArrowsCanPress) {
        super(pProperties);
        this.ticksToStayPressed = pTicksToStayPressed;
        this.arrowsCanPress = pArrowsCanPress;
    }

    @Override
    public void m_6256_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        press(pState, pLevel, pPos);
        super.m_6256_(pState, pLevel, pPos, pPlayer);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Acts on main-hand use, or on any hand when the player's ability flag f_35937_ is set; in
        // every case the method still returns SUCCESS.
        if(pHand == InteractionHand.MAIN_HAND || pPlayer.m_150110_().f_35937_) {
            press(pState, pLevel, pPos);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
            // pState is the state from before press ran, so the pitch is 0.6 if the switch was
            // already on and 0.5 if it was off.
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_144245_, SoundSource.BLOCKS, 0.8F, pitch);
        }
        return InteractionResult.SUCCESS;
    }




    /**
     * Only a projectile whose shooter is a ServerPlayer presses the switch; other shooters or no
     * shooter leave it alone.
     */
    public void m_5581_(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {

        Entity shooter = pProjectile.m_19749_();
        if (shooter instanceof ServerPlayer serverplayer) {
            serverplayer.m_36220_(Stats.f_12953_);
            float pitch = pState.m_61143_(POWERED) ? 0.8F : 0.4F;
            pLevel.m_5594_(null, pHit.m_82425_(), SoundEvents.f_144245_, SoundSource.BLOCKS, 0.8F, pitch);
            pLevel.m_7731_(pHit.m_82425_(), pState.m_61122_(POWERED), 3);
            // press writes pState with POWERED set to true and schedules the release tick, so the
            // switch ends up powered whatever value the cycle on the line above left.
            this.press(pState, pLevel, pHit.m_82425_());
        }
    }
    /**
     * Notifies around the switch itself and around the positions below it and on its four sides,
     * so blocks next to those positions also react to the direct signal; no position above the
     * switch is used as a centre.
     */
    private void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
        pLevel.m_46672_(pPos, this);
        pLevel.m_46672_(pPos.m_7495_(), this);
        pLevel.m_46672_(pPos.m_122029_(), this);
        pLevel.m_46672_(pPos.m_122024_(), this);
        pLevel.m_46672_(pPos.m_122019_(), this);
        pLevel.m_46672_(pPos.m_122012_(), this);
    }

    /**
     * press never turns the switch off; the release always comes later from the scheduled tick.
     */
    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        pLevel.m_7731_(pPos, pState.m_61124_(POWERED, true), 3);
        this.updateNeighbours(pState, pLevel, pPos);
        pLevel.m_186460_(pPos, this, this.ticksToStayPressed);
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRand) {
        // A switch that is already off ignores the tick, so stray ticks do nothing.
        if (pState.m_61143_(POWERED)) {
            this.checkPressed(pState, pLevel, pPos);
        }
    }

    // Stays powered while an arrow is inside the switch, otherwise turns off
    protected void checkPressed(BlockState pState, Level pLevel, BlockPos pPos) {
        // The search box is the bounding box of the state's shape moved to pPos, and the first
        // arrow found is enough; with arrowsCanPress false no search is made and hasArrow is
        // false.
        AbstractArrow abstractarrow = this.arrowsCanPress ? pLevel.m_45976_(AbstractArrow.class, pState.m_60808_(pLevel, pPos).m_83215_().m_82338_(pPos)).stream().findFirst().orElse(null) : null;
        boolean hasArrow = abstractarrow != null;
        boolean isPowered = pState.m_61143_(POWERED);
        // The state is only written, and neighbours only notified, when it actually changes, so a
        // switch that stays on with an arrow inside does not send updates on every tick.
        if (hasArrow != isPowered) {
            pLevel.m_7731_(pPos, pState.m_61124_(POWERED, hasArrow), 3);
            this.updateNeighbours(pState, pLevel, pPos);
            pLevel.m_142346_(abstractarrow, hasArrow ? GameEvent.f_223702_ : GameEvent.f_223703_, pPos);
        }

        // Rescheduling only while an arrow is present keeps re-checking until the arrow is gone;
        // once none is found, no further tick is scheduled.
        if (hasArrow) {
            pLevel.m_186460_(new BlockPos(pPos), this, this.ticksToStayPressed);
        }

    }

    /**
     * Every placed switch starts unpowered.
     */
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(POWERED, false);
    }

    public boolean m_7899_(BlockState pState) {
        return true;
    }

    public int m_6378_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // pSide is ignored: 15 on every side when on, 0 when off, and the direct signal below uses
        // the same rule.
        return pBlockState.m_61143_(POWERED) ? 15 : 0;
    }

    public int m_6376_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        return pBlockState.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(POWERED);
    }

    public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    /**
     * Collision uses the taller SHAPE, up to 25 pixels high, while the outline (m_5940_) and the
     * visual shape (m_5909_) use the narrower 16-pixel SHAPE2; all of them are moved by the state's offset.
     */
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Runs only when the switch is really replaced by another block and not moved, so POWERED
        // flipping within the same block sends no extra update and skips super.
        if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
            if (pState.m_61143_(POWERED)) {
                this.updateNeighbours(pState, pLevel, pPos);
            }
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }
}
