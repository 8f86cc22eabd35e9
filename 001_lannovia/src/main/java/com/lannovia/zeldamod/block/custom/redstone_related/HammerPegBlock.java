/*
 * A peg block with one boolean, POWERED, meaning driven down. A main-hand item in the HAMMERS tag
 * slams it down, a player whose m_150110_().f_35937_ flag is set toggles it, and a main-hand
 * shovel-tagged item pulls a down peg back up. Each change goes through slam, press or pull, which
 * store the new state and then notify the block's own position and five positions derived from it.
 * The shape methods read POWERED: up, the peg is a post with a taller collision box; down, it is a
 * one-unit plate. The block produces no redstone power itself; CopperPegBlock adds it.
 */
package com.lannovia.zeldamod.block.custom.redstone_related;

import com.lannovia.zeldamod.custom.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HammerPegBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    /**
     * Taller than a block (25 of 16 units), for the unpowered collision box only.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3.75, 0, 3.75,
            12.25, 25, 12.25);
    /**
     * 6 x 16 x 6 units and centred; it serves as the up peg's outline and its m_5909_ shape.
     */
    protected static final VoxelShape SHAPE2 = Block.m_49796_(5, 0, 5,
            11, 16, 11);
    /**
     * One unit tall with the same footprint as SHAPE2; all three shape methods return it while the
     * peg is down.
     */
    protected static final VoxelShape FLAT = Block.m_49796_(5, 0, 5,
            11, 1, 11);

    public HammerPegBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_204117_(ModTags.Items.HAMMERS)) {
            slam(pState, pLevel, pPos);
            // Read from the state before slam, so an already-down peg sounds higher (0.6) than one
            // just driven down (0.5).
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F,
                    pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        // Players allowed to build instantly toggle the peg, whatever else they hold.
        else if (pPlayer.m_150110_().f_35937_) {
            press(pState, pLevel, pPos);
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F,
                    pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        // Checked after either branch above against the pre-click state, so a toggle earlier in
        // the same click can neither trigger nor block the pull.
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_204117_(ModTags.Items.SHOVEL_ITEMS)) {
            if (pState.m_61143_(POWERED)) {
                pull(pState, pLevel, pPos);
                pLevel.m_5594_(null, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F,
                        1.0F);
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Called after every state change so neighbours re-read this block; pState is not read.
     */
    public void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
        pLevel.m_46672_(pPos, this);
        pLevel.m_46672_(pPos.m_7495_(), this);
        pLevel.m_46672_(pPos.m_122029_(), this);
        pLevel.m_46672_(pPos.m_122024_(), this);
        pLevel.m_46672_(pPos.m_122019_(), this);
        pLevel.m_46672_(pPos.m_122012_(), this);
    }

    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        // m_61122_ cycles POWERED, so two presses return the peg to where it started.
        pState = pState.m_61122_(POWERED);
        // Stored before neighbours are notified, so they see the new value.
        pLevel.m_7731_(pPos, pState, 3);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public void slam(BlockState pState, Level pLevel, BlockPos pPos) {
        // Sets true whatever the current value, so slamming a peg that is already down still
        // rewrites the state and notifies again.
        pState = pState.m_61124_(POWERED, true);
        pLevel.m_7731_(pPos, pState, 3);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public void pull(BlockState pState, Level pLevel, BlockPos pPos) {
        pState = pState.m_61124_(POWERED, false);
        // Uses the two-argument setter rather than flag 3, unlike press and slam.
        pLevel.m_46597_(pPos, pState);
        this.updateNeighbours(pState, pLevel, pPos);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(POWERED, false);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(POWERED);
    }

    public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The offset from m_60824_ is applied to every returned shape, so all three shape methods
        // line up for a given position.
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if (pState.m_61143_(POWERED))
            {return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        } else {
            return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if (pState.m_61143_(POWERED)) {
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        } else {
            return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }

    }

    /**
     * For collision, the up peg uses SHAPE, 25 units tall, so it blocks more than its 16-unit
     * outline shows.
     */
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if (pState.m_61143_(POWERED)) {
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        } else {
            return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }

    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Skipped when the block is being moved or when the new state belongs to the same block,
        // as after a POWERED change from press, slam or pull, so those changes do not notify again
        // from here.
        if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
            // A down peg first notifies its own set of positions; all six directions are notified
            // next, whatever the state.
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
