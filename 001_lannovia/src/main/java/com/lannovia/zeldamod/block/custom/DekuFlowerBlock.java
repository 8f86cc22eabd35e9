/*
 * Plant-like block that bounces entities. When an entity lands, fall handling goes to the entity
 * with a 0.0F multiplier, and a downward speed is reversed. Survival goes through the Forge
 * IPlantable contract. Once the state is this block, the block below is asked canSustainPlant.
 * Before that, mayPlaceOn's tag-or-block test decides.
 */
package com.lannovia.zeldamod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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

    protected static final VoxelShape SHAPE2 = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Shifts the 16 by 16 by 2 slab by the Vec3 that pState.m_60824_ gives for this position,
        // so the box follows any per-position offset the block's properties set.
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Accepts any state in the BlockTags.f_144274_ tag or the single block Blocks.f_50093_. It
        // applies only when m_7898_ receives a state that is not yet this block.
        return pState.m_204336_(BlockTags.f_144274_) || pState.m_60713_(Blocks.f_50093_);
    }

    @Override
    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }

    @Override
    public void m_142072_(Level pLevel, BlockState pState, BlockPos pPos, Entity pEntity, float pFallDistance) {
        // Passes the fall distance on with 0.0F as the second argument and the damage source from
        // m_269111_().m_268989_(), replacing the parent's fall handling.
        pEntity.m_142535_(pFallDistance, 0.0F, pLevel.m_269111_().m_268989_());
    }

    @Override
    public void m_5548_(BlockGetter pLevel, Entity pEntity) {
        bounceUp(pEntity);
    }

    private void bounceUp(Entity pEntity) {
        Vec3 vec3 = pEntity.m_20184_();
        if (vec3.f_82480_ < 0.0D) {
            // Example: landing at a y speed of -0.5 gives +0.5 for a LivingEntity and +0.4 for
            // anything else. Zero or upward speeds are left unchanged.
            double bounceFactor = pEntity instanceof LivingEntity ? 1.0D : 0.8D;
            pEntity.m_20334_(vec3.f_82479_, -vec3.f_82480_ * bounceFactor, vec3.f_82481_);
        }
    }

    @Override
    public PlantType getPlantType(BlockGetter level, BlockPos pos) {
        // Delegates to the interface default, so the plant type stays whatever IPlantable gives.
        return IPlantable.super.getPlantType(level, pos);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        if (pState.m_60734_() == this) //If the state is not this block yet, fall back to the plain placement check.
            return pLevel.m_8055_(blockpos).canSustainPlant(pLevel, blockpos, Direction.UP, this);
        return this.mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }

    @Override
    public BlockState getPlant(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // When the level holds some other block at pos, this block's default state is returned
        // instead, so callers get a DekuFlowerBlock state from either branch.
        if (state.m_60734_() != this) return m_49966_();
        return state;
    }
}
