/*
 * Defines a thin block that stays only while the block at pPos.m_7495_() passes m_60783_ on its UP
 * face. Otherwise it becomes the default state of Blocks.f_50016_ on the next neighbour update.
 * Its shape is one box built in the static initializer and returned for every state. On the
 * client, m_214162_ sometimes plays a sound and spawns particles. It spreads them through the
 * block's volume when canBurn or the support test accepts the block below. If neither does, it
 * lays thin layers beside each neighbour that canBurn accepts.
 */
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
     * Built once in the static block and shared by every instance. The bounds run from 0 to 15.99
     * on both horizontal axes and from 0 to 1 vertically, in the units m_49796_ takes.
     */
    protected static final VoxelShape shapeDown;

    public VoxelShape m_5940_(BlockState pBlockState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return shapeDown;
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        // Every neighbour change re-runs the support test. On success the default state replaces
        // pState, which loses nothing because this class declares no properties.
        return this.m_7898_(pState, pLevel, pCurrentPos) ? this.m_49966_() : Blocks.f_50016_.m_49966_();
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        // Tests the m_7495_ neighbour's UP face with m_60783_. m_7417_ relies on this result to
        // decide whether the block survives.
        return pLevel.m_8055_(blockpos).m_60783_(pLevel, blockpos, Direction.UP);
    }

    static {
        shapeDown = m_49796_(0,0,0, 15.99, 1,15.99);
    }

    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // Plays the sound only when m_188503_(24) returns 0. Volume is 1 plus m_188501_(), and
        // pitch is m_188501_() times 0.7 plus 0.3, so a draw of 0.5 gives a pitch of 0.65.
        if (pRandom.m_188503_(24) == 0) {
            pLevel.m_7785_(pPos.m_123341_() + 0.5D, pPos.m_123342_() + 0.5D, pPos.m_123343_() + 0.5D, SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + pRandom.m_188501_(), pRandom.m_188501_() * 0.7F + 0.3F, false);
        }

        BlockPos blockpos = pPos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockpos);
        // The block below is asked first. If canBurn or the UP-face test accepts it, the sides are
        // not examined.
        if (this.canBurn(blockstate) || blockstate.m_60783_(pLevel, blockpos, Direction.UP)) {
            // Three particles per call cover the full width and depth, at heights from 0.5 upward:
            // a draw of 0.4 places one at y+0.7.
            for(int i = 0; i < 3; ++i) {
                double x = pPos.m_123341_() + pRandom.m_188500_();
                double y = pPos.m_123342_() + pRandom.m_188500_() * 0.5D + 0.5D;
                double z = pPos.m_123343_() + pRandom.m_188500_();
                pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        } else {
            // Each neighbour that canBurn accepts gets two particles inside a 0.1-thick layer on
            // the matching side of the block space.
            if (this.canBurn(pLevel.m_8055_(pPos.m_122024_()))) {
                for(int i = 0; i < 2; ++i) {
                    double x = pPos.m_123341_() + pRandom.m_188500_() * 0.1F;
                    double y = pPos.m_123342_() + pRandom.m_188500_();
                    double z = pPos.m_123343_() + pRandom.m_188500_();
                    pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(pLevel.m_8055_(pPos.m_122029_()))) {
                for(int i = 0; i < 2; ++i) {
                    // On the positive side the offset is subtracted from the far edge, so the
                    // layer sits against x+1 rather than x.
                    double x = (pPos.m_123341_() + 1) - pRandom.m_188500_() * 0.1F;
                    double y = pPos.m_123342_() + pRandom.m_188500_();
                    double z = pPos.m_123343_() + pRandom.m_188500_();
                    pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(pLevel.m_8055_(pPos.m_122012_()))) {
                for(int i = 0; i < 2; ++i) {
                    double x = pPos.m_123341_() + pRandom.m_188500_();
                    double y = pPos.m_123342_() + pRandom.m_188500_();
                    double z = pPos.m_123343_() + pRandom.m_188500_() * 0.1F;
                    pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(pLevel.m_8055_(pPos.m_122019_()))) {
                for(int i = 0; i < 2; ++i) {
                    double x = pPos.m_123341_() + pRandom.m_188500_();
                    double y = pPos.m_123342_() + pRandom.m_188500_();
                    double z = (pPos.m_123343_() + 1) - pRandom.m_188500_() * 0.1F;
                    pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(pLevel.m_8055_(pPos.m_7494_()))) {
                for(int i = 0; i < 2; ++i) {
                    double x = pPos.m_123341_() + pRandom.m_188500_();
                    double y = (pPos.m_123342_() + 1) - pRandom.m_188500_() * 0.1F;
                    double z = pPos.m_123343_() + pRandom.m_188500_();
                    pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }
        }

    }

    /**
     * Decides which neighbouring states draw flame particles. Here it accepts every state it is
     * given, and subclasses can override it because it is protected.
     */
    protected boolean canBurn(BlockState pState) {
        return true;
    }
}
