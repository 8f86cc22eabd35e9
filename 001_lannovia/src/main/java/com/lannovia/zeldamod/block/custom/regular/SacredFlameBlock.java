package com.lannovia.zeldamod.block.custom.regular;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SacredFlameBlock extends Block {

    public SacredFlameBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }
    /**
     * This is a one-pixel-high slab over the block's floor, set in the static block. It stops at
     * 15.99 instead of the full 16 on x and z.
     */
    protected static final VoxelShape shapeDown;

    public VoxelShape m_5940_(BlockState pBlockState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return shapeDown;
    }

    /**
     * Any neighbour change re-checks support. A supported block is reset to its default state, and
     * an unsupported one is replaced by the default state from Blocks.f_50016_.
     */
    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        return this.m_7898_(pState, pLevel, pCurrentPos) ? this.m_49966_() : Blocks.f_50016_.m_49966_();
    }

    /**
     * The block stays only while the block below reports a sturdy upward face.
     */
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        return pLevel.m_8055_(blockpos).m_60783_(pLevel, blockpos, Direction.UP);
    }

    static {
        shapeDown = m_49796_(0,0,0, 15.99, 1,15.99);
    }

    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // There is a 1 in 24 chance per call of a sound, with volume between 1 and 2 and pitch
        // between 0.3 and 1.0.
        if (pRandom.m_188503_(24) == 0) {
            pLevel.m_7785_((double)pPos.m_123341_() + 0.5D, (double)pPos.m_123342_() + 0.5D, (double)pPos.m_123343_() + 0.5D, SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + pRandom.m_188501_(), pRandom.m_188501_() * 0.7F + 0.3F, false);
        }

        BlockPos blockpos = pPos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockpos);
        // canBurn here always returns true, so this branch always runs. The per-side branch below
        // is reached only when a subclass overrides canBurn.
        if (this.canBurn(blockstate) || blockstate.m_60783_(pLevel, blockpos, Direction.UP)) {
            for(int i = 0; i < 3; ++i) {
                double d0 = (double)pPos.m_123341_() + pRandom.m_188500_();
                // These three particles fill only the upper half of the block, at heights from
                // +0.5 to +1.0.
                double d1 = (double)pPos.m_123342_() + pRandom.m_188500_() * 0.5D + 0.5D;
                double d2 = (double)pPos.m_123343_() + pRandom.m_188500_();
                pLevel.m_7106_(ParticleTypes.f_123755_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }
        } else {
            if (this.canBurn(pLevel.m_8055_(pPos.m_122024_()))) {
                for(int j = 0; j < 2; ++j) {
                    // These particles hug the low-x face, within 0.1 of it.
                    double d3 = (double)pPos.m_123341_() + pRandom.m_188500_() * (double)0.1F;
                    double d8 = (double)pPos.m_123342_() + pRandom.m_188500_();
                    double d13 = (double)pPos.m_123343_() + pRandom.m_188500_();
                    pLevel.m_7106_(ParticleTypes.f_123755_, d3, d8, d13, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(pLevel.m_8055_(pPos.m_122029_()))) {
                for(int k = 0; k < 2; ++k) {
                    // These particles sit within 0.1 of the high-x face.
                    double d4 = (double)(pPos.m_123341_() + 1) - pRandom.m_188500_() * (double)0.1F;
                    double d9 = (double)pPos.m_123342_() + pRandom.m_188500_();
                    double d14 = (double)pPos.m_123343_() + pRandom.m_188500_();
                    pLevel.m_7106_(ParticleTypes.f_123755_, d4, d9, d14, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(pLevel.m_8055_(pPos.m_122012_()))) {
                for(int l = 0; l < 2; ++l) {
                    double d5 = (double)pPos.m_123341_() + pRandom.m_188500_();
                    double d10 = (double)pPos.m_123342_() + pRandom.m_188500_();
                    // These particles sit within 0.1 of the low-z face.
                    double d15 = (double)pPos.m_123343_() + pRandom.m_188500_() * (double)0.1F;
                    pLevel.m_7106_(ParticleTypes.f_123755_, d5, d10, d15, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(pLevel.m_8055_(pPos.m_122019_()))) {
                for(int i1 = 0; i1 < 2; ++i1) {
                    double d6 = (double)pPos.m_123341_() + pRandom.m_188500_();
                    double d11 = (double)pPos.m_123342_() + pRandom.m_188500_();
                    // These particles sit within 0.1 of the high-z face.
                    double d16 = (double)(pPos.m_123343_() + 1) - pRandom.m_188500_() * (double)0.1F;
                    pLevel.m_7106_(ParticleTypes.f_123755_, d6, d11, d16, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(pLevel.m_8055_(pPos.m_7494_()))) {
                for(int j1 = 0; j1 < 2; ++j1) {
                    double d7 = (double)pPos.m_123341_() + pRandom.m_188500_();
                    // These particles sit within 0.1 below the top face.
                    double d12 = (double)(pPos.m_123342_() + 1) - pRandom.m_188500_() * (double)0.1F;
                    double d17 = (double)pPos.m_123343_() + pRandom.m_188500_();
                    pLevel.m_7106_(ParticleTypes.f_123755_, d7, d12, d17, 0.0D, 0.0D, 0.0D);
                }
            }
        }

    }

    protected boolean canBurn(BlockState pState) {
        return true;
    }
}
