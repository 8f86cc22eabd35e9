/*
 * A toggle switch that flips POWERED on a left-click attack and on a use with the main hand or by
 * a player with the f_35937_ ability. A hit from a projectile owned by a ServerPlayer also flips
 * it. Every path runs through press, which flips the state, plays a pitch keyed to the new value
 * and notifies the blocks around it. While POWERED it gives 15 as both weak and direct signal on
 * every side.
 */
package com.lannovia.zeldamod.block.custom.redstone_related;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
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

public class ShockSwitchBlock extends Block {


    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    /**
     * Sizes are in sixteenths of a block. SHAPE spans 3.75 to 12.25 across and is 25 high (about
     * 1.56 blocks), so it reaches into the block above. SHAPE2 is a column 6 wide and exactly one
     * block tall.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3.75D, 0.0D, 3.75D, 12.25D, 25.0D, 12.25D);
    protected static final VoxelShape SHAPE2 = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 16.0D, 11.0D);

    public ShockSwitchBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_6256_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // Toggles on every attack call, before the default handling runs.
        this.press(pState, pLevel, pPos);
        super.m_6256_(pState, pLevel, pPos, pPlayer);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Any main-hand use toggles the switch, whatever is held; the f_35937_ flag also allows
        // the off hand. One use plays two sounds: press's, keyed to the new state (0.9 when turned
        // on), and this one, keyed to the old state (0.5 when turned on).
        if(pHand == InteractionHand.MAIN_HAND || pPlayer.m_150110_().f_35937_) {
            this.press(pState, pLevel, pPos);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_144245_, SoundSource.BLOCKS, 0.8F, pitch);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_5581_(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {
        Entity entity = pProjectile.m_19749_();
        // Projectiles without a ServerPlayer owner leave the switch unchanged.
        if (entity instanceof ServerPlayer serverplayer) {
            serverplayer.m_36220_(Stats.f_12953_);
            float pitch = pState.m_61143_(POWERED) ? 0.8F : 0.4F;
            pLevel.m_5594_(null, pHit.m_82425_(), SoundEvents.f_144245_, SoundSource.BLOCKS, 0.8F, pitch);

            // This write and press both flip the same original pState, so both store the same
            // value and the switch ends up toggled once. press adds its own sound and neighbour
            // notifications.
            pLevel.m_7731_(pHit.m_82425_(), pState.m_61122_(POWERED), 3);
            this.press(pState, pLevel, pHit.m_82425_());
        }
    }


    /**
     * Notifies the switch's own position and its six neighbours, the block above it too, which it
     * powers strongly; m_6810_ also loops over all six Direction values.
     */
    protected void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
        pLevel.m_46672_(pPos, this);
        pLevel.m_46672_(pPos.m_7494_(), this);
        pLevel.m_46672_(pPos.m_7495_(), this);
        pLevel.m_46672_(pPos.m_122029_(), this);
        pLevel.m_46672_(pPos.m_122024_(), this);
        pLevel.m_46672_(pPos.m_122019_(), this);
        pLevel.m_46672_(pPos.m_122012_(), this);
    }

    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        pState = pState.m_61122_(POWERED);
        pLevel.m_7731_(pPos, pState, 3);
        // Reads the flipped state, so turning on plays 0.9 and turning off plays 0.7.
        float pitch = pState.m_61143_(POWERED) ? 0.9F : 0.7F;
        pLevel.m_5594_(null, pPos, SoundEvents.f_144245_, SoundSource.BLOCKS, 0.8F, pitch);
        // Neighbours are notified after the write, so they see the new POWERED value.
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Always placed unpowered.
        return this.m_49966_().m_61124_(POWERED, false);
    }

    public boolean m_7899_(BlockState pState) {
        return true;
    }


    @Override
    public int m_6378_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        // Unlike TimedPressureSwitchBlock, no side is excluded.
        return pBlockState.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        return pBlockState.m_61143_(POWERED) ? 15 : 0;
    }


    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(POWERED);
    }

    public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return ShockSwitchBlock.SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return ShockSwitchBlock.SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }


    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // This is the only method that returns the taller and wider SHAPE; m_5909_ and m_5940_
        // return SHAPE2.
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return ShockSwitchBlock.SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // A powered switch that is removed notifies its neighbours so they see the signal go. The
        // six-direction loop then runs whether or not it was powered.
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
}
