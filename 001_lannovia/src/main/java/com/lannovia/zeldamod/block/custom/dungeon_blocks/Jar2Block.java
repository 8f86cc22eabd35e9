/*
 * Defines a jar-shaped block with no block-entity factory of its own. It gives a fixed three-box
 * collision shape and model rendering. When it is replaced by a different block, it calls drops()
 * on a JarEntity if one is found at the position. A projectile owned by a ServerPlayer awards that
 * player a stat and passes the hit position to m_46961_ with false.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import com.lannovia.zeldamod.block.entity.JarEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class Jar2Block extends Block {

    /**
     * Built once when the class loads, so every m_5940_ call returns this same shape instance;
     * makeShape must therefore stay static.
     */
    public static final VoxelShape SHAPE = makeShape();

    public Jar2Block(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change to a different block triggers drops(); a state change that keeps the same
        // block leaves any contents alone.
        if (pState.m_60734_() != pNewState.m_60734_()) {

            BlockEntity blockEntity = pLevel.m_7702_(pPos);

            // This class creates no block entity, so this instanceof check is what covers a null
            // result or an entity of another type at this position.
            if (blockEntity instanceof JarEntity) {
                ((JarEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    /**
     * Coordinates are fractions of one block: a half-block-wide body from 0 to 0.5 high, a
     * quarter-block neck from 0.5 to 0.5625, and a 6/16-wide rim from 0.5625 to 0.6875, so the jar
     * stands 11/16 of a block tall.
     */
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, 0.0, 0.25, 0.75, 0.5, 0.75), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.375, 0.5, 0.375, 0.625, 0.5625, 0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.3125, 0.5625, 0.3125, 0.6875, 0.6875, 0.6875), BooleanOp.f_82695_);   return shape;
    }

    /**
     * Projectiles whose m_19749_ result is not a ServerPlayer, including a null result, do
     * nothing; the stat is recorded before the block at the hit position is handled.
     */
    public void m_5581_(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {
        Entity entity = pProjectile.m_19749_();
        if (entity instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)entity;
            serverplayer.m_36220_(Stats.f_12953_);

            pLevel.m_46961_(pHit.m_82425_(), false);
        }
    }

}
