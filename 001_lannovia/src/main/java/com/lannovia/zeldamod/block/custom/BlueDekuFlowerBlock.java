package com.lannovia.zeldamod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class BlueDekuFlowerBlock extends Block implements IPlantable {
    public BlueDekuFlowerBlock(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Covers the full 16x16 footprint but only 2 of 16 units high.
     */
    protected static final VoxelShape SHAPE2 = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        // Shifting by the per-position offset keeps this shape aligned with wherever the block is
        // drawn at pPos.
        return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return pState.m_204336_(BlockTags.f_144274_) || pState.m_60713_(Blocks.f_50093_);
    }

    public void m_142072_(Level pLevel, BlockState pState, BlockPos pPos, Entity pEntity, float pFallDistance) {
        // Passes the full fall distance along with a 0.2F factor.
        pEntity.m_142535_(pFallDistance, 0.2F, pLevel.m_269111_().m_268989_());
    }

    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // The result is a constant 1.0F for every state and position.
        return 1.0F;
    }

    @Override
    public PlantType getPlantType(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return IPlantable.super.getPlantType(level, pos);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
		BlockPos blockpos = pPos.m_7495_();
        if (pState.m_60734_() == this) { // already this block: let the soil below decide; otherwise use the placement check
            return pLevel.m_8055_(blockpos).canSustainPlant(pLevel, blockpos, Direction.UP, this);
        }
        return mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }

    @Override
    public BlockState getPlant(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // If another block stands at pos, the default state is returned rather than that block's
        // state.
        if (state.m_60734_() != this)
            return m_49966_();
        return state;
    }
    @Override
    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        // Only applied when f_46443_ is false, whereas m_7892_ below applies the effect with no
        // side check.
        if (!pLevel.f_46443_ && pEntity instanceof LivingEntity livingentity) {
            // 10 ticks at amplifier 3, ambient and hidden. Being re-applied on every contact keeps
            // it active while the entity stays on the block.
            livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 10, 3, true, false));
        }
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pEntity instanceof LivingEntity livingentity) {
            livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 10, 3, true, false));
        }
    }
}
