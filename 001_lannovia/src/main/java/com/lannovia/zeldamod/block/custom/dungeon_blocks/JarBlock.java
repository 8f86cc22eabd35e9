/*
 * Defines a jar block backed by a JarEntity that holds one item stack, read with getSword and
 * written with setSword. A right-click swaps stacks between the player's hand and the jar, each
 * time with a sound, a particle and an m_46672_ call at the jar's position. When the block is
 * replaced by a different block, the JarEntity's drops() is called. A projectile owned by a
 * ServerPlayer awards a stat and passes the hit position to m_46961_. Its collision shape uses the
 * same three boxes as Jar2Block.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import com.lannovia.zeldamod.block.entity.JarEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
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
import org.jetbrains.annotations.Nullable;

public class JarBlock extends BaseEntityBlock {

    public static final VoxelShape SHAPE = makeShape();

    public JarBlock(BlockBehaviour.Properties pProperties) {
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

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed jar gets its own JarEntity, which is what lets m_6227_ and m_6810_ find
        // stored contents at pPos.
        return new JarEntity(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // This one stack reference is the one the jar stores in the first branch and the empty
        // stack written back into the jar in the second.
        ItemStack stackInHand = pPlayer.m_21120_(pHand);
        pPlayer.m_21120_(pHand);

        JarEntity jarEntity = (JarEntity) pLevel.m_7702_(pPos);

        // An empty jar takes the held stack; a filled jar gives its stack back to an empty hand.
        if (pLevel.m_7702_(pPos) instanceof JarEntity) {
            // The hand is not checked here, so an empty hand on an empty jar still stores the
            // empty stack, plays the sound and returns SUCCESS.
            if (jarEntity.getSword().m_41619_()) {
                jarEntity.setSword(stackInHand);
                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_271339_, SoundSource.BLOCKS);

                // The hand slot is overwritten only after the jar already holds the stack
                // reference taken at the start.
                pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                // Particles appear at the centre of the block in x and z and 1.2 blocks above its
                // base, just over the 0.6875-high jar top.
                pLevel.m_7106_(ParticleTypes.f_123796_,
                        pPos.m_123341_() + 0.5, pPos.m_123342_() + 1.2, pPos.m_123343_() + 0.5,
                        0.0, 0.0, 0.0
                );
                pLevel.m_46672_(pPos, this);
                return InteractionResult.SUCCESS;

            } else if (stackInHand.m_41619_() && !jarEntity.getSword().m_41619_()) {

                pLevel.m_46672_(pPos, this);
                pPlayer.m_21008_(pHand, jarEntity.getSword());

                // Writing the hand's empty stack into the jar leaves it empty after its contents
                // have gone to the player.
                jarEntity.setSword(stackInHand);
                // Unlike the first branch, the particle here spawns at the block's base height
                // rather than 1.2 above it.
                pLevel.m_7106_(ParticleTypes.f_123796_,
                        pPos.m_123341_() + 0.5, pPos.m_123342_(), pPos.m_123343_() + 0.5,
                        0.0, 0.0, 0.0
                );
                pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS);
                return InteractionResult.SUCCESS;

            }
        }
        // Also reached when pLevel.m_7702_ returns null: the cast above lets null through, and the
        // instanceof check rejects it.
        return InteractionResult.FAIL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Same rule as in Jar2Block: drops() runs only when the block itself changes, not on a
        // state change within this block.
        if (pState.m_60734_() != pNewState.m_60734_()) {

            BlockEntity blockEntity = pLevel.m_7702_(pPos);

            if (blockEntity instanceof JarEntity) {
                ((JarEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    protected boolean hasComparatorOutput(BlockState state) {
        return true;
    }
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, 0.0, 0.25, 0.75, 0.5, 0.75), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.375, 0.5, 0.375, 0.625, 0.5625, 0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.3125, 0.5625, 0.3125, 0.6875, 0.6875, 0.6875), BooleanOp.f_82695_);   return shape;
    }

    public void m_5581_(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {
        Entity entity = pProjectile.m_19749_();
        if (entity instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)entity;
            serverplayer.m_36220_(Stats.f_12953_);

            pLevel.m_46961_(pHit.m_82425_(), false);
        }
    }

}
