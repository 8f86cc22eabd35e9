/*
 * Makes a block that looks and acts like another block state, its disguise, stored in its
 * ShadowBlockEntity. On placement the disguise is read from the item stack into the block entity.
 * After that, getAppearance, both shape methods, m_7420_ and m_7749_ use the disguise when it is
 * non-null and not itself a ShadowBlock, and fall back to this block's own behaviour otherwise.
 * Landing and running particles come from the block entity's getAppearance(). ENTITYBLOCK_ANIMATED
 * leaves drawing to the block entity.
 */
package com.lannovia.zeldamod.block.custom.shadow_blocks;

import com.lannovia.zeldamod.block.entity.shadow_blocks.ShadowBlockEntity;

import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShadowBlock extends Block implements EntityBlock {

    public ShadowBlock(Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new ShadowBlockEntity(pPos, pState);
    }

    @Override
    public boolean addLandingEffects(BlockState state1, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int numberOfParticles) {
        // Spawns numberOfParticles at the entity with zero spread and speed 0.15. Returns true
        // even when no block entity was found and nothing was spawned.
        this.getBlockEntity(level, pos).ifPresent(t -> {
            level.m_8767_(this.getBlockParticles(t),
                    entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), numberOfParticles, 0., 0., 0., 0.15F);
        });
        return true;
    }

    @Override
    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) {
        this.getBlockEntity(level, pos).ifPresent(t -> {
            Vec3 velocity = entity.m_20184_();
            // A new Random is made on each call. (nextDouble() - 0.5) lies in [-0.5, 0.5), so with
            // an m_20205_() of 0.6 the particle lands up to 0.3 to either side on x and z. It
            // moves at -4 times velocity.f_82479_ and f_82481_, with a fixed 1.5 upward.
            Random random = new Random();
            level.m_7106_(this.getBlockParticles(t),
                    entity.m_20185_() + (random.nextDouble() - 0.5D) * entity.m_20205_(),
                    entity.m_20186_() + 0.1D,
                    entity.m_20189_() + (random.nextDouble() - 0.5D) * entity.m_20205_(),
                    velocity.f_82479_ * -4.0D, 1.5D, velocity.f_82481_ * -4.0D);
        });
        return true;
    }

    // Particles use the block the shadow block currently appears as
    private BlockParticleOption getBlockParticles(ShadowBlockEntity blockEntity) {
        return new BlockParticleOption(ParticleTypes.f_123794_, blockEntity.getAppearance());
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // super runs first. A null disguise from the stack leaves the block entity as it was
        // created.
        super.m_6402_(level, pos, state, placer, stack);
        BlockState disguise = ShadowBlockItem.loadDisguiseFromStack(stack);
        if (disguise != null && level.m_7702_(pos) instanceof ShadowBlockEntity shadowEntity) {
            shadowEntity.setDisguise(disguise);
        }
    }

    @Override
    public BlockState getAppearance(BlockState state, BlockAndTintGetter level, BlockPos pos, Direction side, @Nullable BlockState queryState, @Nullable BlockPos queryPos) {
        if (level.m_7702_(pos) instanceof ShadowBlockEntity shadowEntity) {
            BlockState disguise = shadowEntity.getDisguise();
            // A disguise that is itself a ShadowBlock counts as none and the block shows its own
            // state. The methods below use the same check so they never ask a shadow block at this
            // position for its own shape or value again.
            return (disguise == null || disguise.m_60734_() instanceof ShadowBlock) ? state : disguise;
        }

        return state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (level.m_7702_(pos) instanceof ShadowBlockEntity shadowEntity) {
            BlockState disguise = shadowEntity.getDisguise();
            if (disguise != null && !(disguise.m_60734_() instanceof ShadowBlock)) {
                return disguise.m_60651_(level, pos, context);
            }
        }

        return super.m_5940_(state, level, pos, context);
    }

    private Optional<ShadowBlockEntity> getBlockEntity(Level level, BlockPos pos) {
        // Assumes any block entity here is a ShadowBlockEntity; another type makes the cast throw
        // ClassCastException. A missing one gives an empty Optional, so the particle methods spawn
        // nothing.
        return Optional.ofNullable(level.m_7702_(pos)).map(t -> (ShadowBlockEntity) t);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (level.m_7702_(pos) instanceof ShadowBlockEntity shadowEntity) {
            BlockState disguise = shadowEntity.getDisguise();
            if (disguise != null && !(disguise.m_60734_() instanceof ShadowBlock)) {
                return disguise.m_60742_(level, pos, context);
            }
        }

        return super.m_5939_(state, level, pos, context);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof ShadowBlockEntity shadowEntity) {
            BlockState disguise = shadowEntity.getDisguise();
            if (disguise != null && !(disguise.m_60734_() instanceof ShadowBlock)) {
                return disguise.m_60631_(level, pos);
            }
        }

        return super.m_7420_(state, level, pos);
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof ShadowBlockEntity shadowEntity) {
            BlockState disguise = shadowEntity.getDisguise();
            if (disguise != null && !(disguise.m_60734_() instanceof ShadowBlock)) {
                return disguise.m_60792_(level, pos);
            }
        }

        return super.m_7749_(state, level, pos);
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return true;
    }

}
