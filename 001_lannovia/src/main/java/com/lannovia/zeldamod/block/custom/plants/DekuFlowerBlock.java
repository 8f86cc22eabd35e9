/*
 * A low, pad-like plant block with Forge plant support. Its two shapes are full-width slabs
 * shifted by the state's position offset. It may stand only where the block below sustains it, or,
 * for other states, on tagged blocks or one specific block. It scales down the vertical speed of
 * entities and plays a sound on long falls onto it.
 */
package com.lannovia.zeldamod.block.custom.plants;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class DekuFlowerBlock extends Block implements IPlantable {
    public DekuFlowerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Returned by m_5940_: full block width and depth, 2 units tall out of 16.
     */
    protected static final VoxelShape FLOWER = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);
    /**
     * Returned by m_5939_: the same footprint, but 3.3 units tall.
     */
    protected static final VoxelShape FLOWER_HITBOX = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 3.3D, 16.0D);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Both shape methods shift by the same state offset, so the two shapes stay aligned with
        // each other.
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return FLOWER.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    /**
     * Fallback placement test: the block below must be tagged BlockTags.f_144274_ or be exactly
     * Blocks.f_50093_.
     */
    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return pState.m_204336_(BlockTags.f_144274_) || pState.m_60713_(Blocks.f_50093_);
    }

    @Override
    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }

    @Override
    public PlantType getPlantType(BlockGetter level, BlockPos pos) {
        return IPlantable.super.getPlantType(level, pos);
    }
    /**
     * When pState is already this block, Forge's canSustainPlant on the block below decides,
     * facing UP with this block as the plant; any other state falls back to mayPlaceOn.
     */
    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        if (pState.m_60734_() == this) {
            return pLevel.m_8055_(blockpos).canSustainPlant(pLevel, blockpos, Direction.UP, this);
        }
        return this.mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }
    @Override
    public BlockState getPlant(BlockGetter level, BlockPos pos) {
        // Returns the placed state if pos holds this block, otherwise this block's default state,
        // so callers always get a state of this block.
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() != this)
            return m_49966_();
        return state;
    }

    @Override
    public void m_142072_(Level world, BlockState state, BlockPos pos, Entity entity, float height) {
        // The sound plays only for falls higher than 2.0, and only when f_46443_ is false.
        if (!world.f_46443_ && height > 2.0F) {
            world.m_5594_(null, pos, SoundEvents.f_144055_, SoundSource.BLOCKS, 1.0F, 0.9F);
        }
    }

    @Override
    public void m_5548_(BlockGetter reader, Entity entity) {
        // Horizontal speed is kept and vertical speed is multiplied by 0.4, so an entity moving
        // down at -1.0 continues at -0.4.
        entity.m_20256_(entity.m_20184_().m_82542_(1.0D, 0.4D, 1.0D));
    }
    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return FLOWER_HITBOX.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

}
