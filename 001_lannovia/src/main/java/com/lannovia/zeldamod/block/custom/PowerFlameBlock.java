/*
 * Defines a thin flame block that needs support from the block below and adds only client-side
 * sound and particles. The shape update re-runs the support test on every neighbour change and
 * falls back to another block's default state when the test fails. The animation tick either
 * places particles against burnable neighbours or spreads them over the upper half of the block.
 * It asks the overridable canBurn hook about each neighbour.
 */
package com.lannovia.zeldamod.block.custom;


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

@SuppressWarnings("deprecation")
public class PowerFlameBlock extends Block {
    public PowerFlameBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * One pixel high and just short of the full 16 on both horizontal axes; returned for every
     * state.
     */
    protected static final VoxelShape shapeDown = m_49796_(0,0,0,15.99,1,15.99);

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return shapeDown;
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // A passing support test also resets this block to its default state. A failing one swaps
        // in the default state of the Blocks constant, so the flame does not stay without support.
        return m_7898_(pState, pLevel, pCurrentPos) ? this.m_49966_() : Blocks.f_50016_.m_49966_();
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // The support test looks only at the top face of the block directly below.
        BlockPos blockpos = pPos.m_7495_();
        return pLevel.m_8055_(blockpos).m_60783_(pLevel, blockpos, Direction.UP);
    }

    @OnlyIn(Dist.CLIENT)
   public void m_214162_(BlockState bstate, Level pLevel, BlockPos bpos, RandomSource random) {
      // On about one tick in 24, the ambient sound plays at the block centre with volume between 1
      // and 2 and pitch between 0.3 and 1.0.
      if (random.m_188503_(24) == 0) {
         pLevel.m_7785_(bpos.m_123341_() + 0.5D, bpos.m_123342_() + 0.5D, bpos.m_123343_() + 0.5D, SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + random.m_188501_(), random.m_188501_() * 0.7F + 0.3F, false);
      }

      BlockPos blockpos = bpos.m_7495_();
      BlockState blockstate = pLevel.m_8055_(blockpos);
      // Neighbour-hugging particles are used only when the block below neither burns nor has a
      // supporting top face; otherwise the else branch spreads them over the cell.
      if (!this.canBurn(blockstate) && !blockstate.m_60783_(pLevel, blockpos, Direction.UP)) {
         // Two particles per burnable neighbour are pinned within 0.1 of the face shared with it
         // and placed at random on the other two axes. Example: a block at x 10 gives particle x
         // between 10.0 and 10.1.
         if (this.canBurn(pLevel.m_8055_(bpos.m_122024_()))) {
            for(int j = 0; j < 2; ++j) {
               double x = bpos.m_123341_() + random.m_188500_() * 0.1F;
               double y = bpos.m_123342_() + random.m_188500_();
               double z = bpos.m_123343_() + random.m_188500_();
               pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
            }
         }

         // Same for the opposite face on x: x of 11 minus up to 0.1, so 10.9 to 11.0 for a block
         // at x 10.
         if (this.canBurn(pLevel.m_8055_(bpos.m_122029_()))) {
            for(int k = 0; k < 2; ++k) {
               double x = (bpos.m_123341_() + 1) - random.m_188500_() * 0.1F;
               double y = bpos.m_123342_() + random.m_188500_();
               double z = bpos.m_123343_() + random.m_188500_();
               pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
            }
         }

         // The same placement on z, pinned near the low-z face.
         if (this.canBurn(pLevel.m_8055_(bpos.m_122012_()))) {
            for(int l = 0; l < 2; ++l) {
               double x = bpos.m_123341_() + random.m_188500_();
               double y = bpos.m_123342_() + random.m_188500_();
               double z = bpos.m_123343_() + random.m_188500_() * 0.1F;
               pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
            }
         }

         // The same placement on z, pinned near the high-z face, between z+0.9 and z+1.
         if (this.canBurn(pLevel.m_8055_(bpos.m_122019_()))) {
            for(int i1 = 0; i1 < 2; ++i1) {
               double x = bpos.m_123341_() + random.m_188500_();
               double y = bpos.m_123342_() + random.m_188500_();
               double z = (bpos.m_123343_() + 1) - random.m_188500_() * 0.1F;
               pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
            }
         }

         // For the neighbour above, particles sit near the top face, between y+0.9 and y+1.
         if (this.canBurn(pLevel.m_8055_(bpos.m_7494_()))) {
            for(int j1 = 0; j1 < 2; ++j1) {
               double x = bpos.m_123341_() + random.m_188500_();
               double y = (bpos.m_123342_() + 1) - random.m_188500_() * 0.1F;
               double z = bpos.m_123343_() + random.m_188500_();
               pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
            }
         }
      } else {
         // Three particles across the full width and depth but only the upper half in height. With
         // y at 64 and a random value of 0.4, y becomes 64.7.
         for(int i = 0; i < 3; ++i) {
            double x = bpos.m_123341_() + random.m_188500_();
            double y = bpos.m_123342_() + random.m_188500_() * 0.5D + 0.5D;
            double z = bpos.m_123343_() + random.m_188500_();
            pLevel.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
         }
      }

   }

    /**
     * Returns true for any state. Being protected, it is the point where a subclass can change
     * which neighbours count as burnable for particle placement.
     */
    protected boolean canBurn(BlockState state) {
        return true;
    }
}
