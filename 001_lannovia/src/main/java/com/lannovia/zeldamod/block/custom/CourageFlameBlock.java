/*
 * Flame-like block with a thin slab collision box that survives only while the block below passes
 * a face check. Each neighbour change reruns that check through m_7898_ and swaps in the default
 * state of Blocks.f_50016_ when it fails. On the client, the tick method plays an occasional sound
 * and picks one of two particle patterns using canBurn. Because canBurn returns true here, the
 * centred pattern runs, and the face-hugging pattern is reachable only through a subclass that
 * overrides canBurn.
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

public class CourageFlameBlock extends Block {
    public CourageFlameBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Spans 0 to 15.99 in x and z but only 0 to 1 in y, so the box is a thin slab at the base of
     * the block space.
     */
    protected static final VoxelShape shapeDown = Block.m_49796_(0.0, 0.0, 0.0, 15.99, 1.0, 15.99);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return shapeDown;
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Returns the default state rather than pState, so a supported flame is reset to defaults
        // on any neighbour update.
        return (this.m_7898_(pState, pLevel, pCurrentPos) ? this.m_49966_() : Blocks.f_50016_.m_49966_());
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Only the block at pPos.m_7495_() is tested, through m_60783_ with Direction.UP. This
        // result alone decides what m_7417_ keeps.
        BlockPos blockpos = pPos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockpos);
        return blockstate.m_60783_(pLevel, blockpos, Direction.UP);
    }

    /**
     * Marked client-only, so this method exists only in the client distribution and does no work
     * on a dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        // The sound plays when m_188503_(24) returns 0. Its volume is 1 plus a random float, and
        // its pitch is 0.3 plus up to 0.7 of another random float.
        if (rand.m_188503_(24) == 0) {
            level.m_7785_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + rand.m_188501_(), rand.m_188501_() * 0.7F + 0.3F, false);
        }

        BlockPos blockpos = pos.m_7495_();
        BlockState blockstate = level.m_8055_(blockpos);
        // The side branch needs both conditions: canBurn rejects the block below, and that block
        // also fails the same support test m_7898_ uses.
        if (!this.canBurn(blockstate) && !blockstate.m_60783_(level, blockpos, Direction.UP)) {
            if (this.canBurn(level.m_8055_(pos.m_122024_()))) {
                // Spawns two particles for each qualifying neighbour. Here x is held within 0.1 of
                // the face toward pos.m_122024_(), while y and z spread over the whole block.
                for(int j = 0; j < 2; ++j) {
                    double x = pos.m_123341_() + rand.m_188500_() * 0.1F;
                    double y = pos.m_123342_() + rand.m_188500_();
                    double z = pos.m_123343_() + rand.m_188500_();
                    level.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(level.m_8055_(pos.m_122029_()))) {
                for(int j = 0; j < 2; ++j) {
                    // Mirror of the loop above: x is pulled back from posX + 1, so the particles
                    // sit just inside the opposite face.
                    double x = (pos.m_123341_() + 1) - rand.m_188500_() * 0.1F;
                    double y = pos.m_123342_() + rand.m_188500_();
                    double z = pos.m_123343_() + rand.m_188500_();
                    level.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }

            // The last three checks repeat the pattern: the 0.1 band moves to z for m_122012_()
            // and m_122019_(), and to y for m_7494_().
            if (this.canBurn(level.m_8055_(pos.m_122012_()))) {
                for(int j = 0; j < 2; ++j) {
                    double x = pos.m_123341_() + rand.m_188500_();
                    double y = pos.m_123342_() + rand.m_188500_();
                    double z = pos.m_123343_() + rand.m_188500_() * 0.1F;
                    level.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(level.m_8055_(pos.m_122019_()))) {
                for(int j = 0; j < 2; ++j) {
                    double x = pos.m_123341_() + rand.m_188500_();
                    double y = pos.m_123342_() + rand.m_188500_();
                    double z = (pos.m_123343_() + 1) - rand.m_188500_() * 0.1F;
                    level.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }

            if (this.canBurn(level.m_8055_(pos.m_7494_()))) {
                for(int j = 0; j < 2; ++j) {
                    double x = pos.m_123341_() + rand.m_188500_();
                    double y = (pos.m_123342_() + 1) - rand.m_188500_() * 0.1F;
                    double z = pos.m_123343_() + rand.m_188500_();
                    level.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }
        } else {
            // Spawns three particles per call with y = posY + r * 0.5 + 0.5. At posY 64, each
            // lands between 64.5 and 65, the upper half of the block space.
            for(int i = 0; i < 3; ++i) {
                double x = pos.m_123341_() + rand.m_188500_();
                double y = pos.m_123342_() + rand.m_188500_() * 0.5D + 0.5D;
                double z = pos.m_123343_() + rand.m_188500_();
                level.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }

    }

    /**
     * Returns true for any state. Subclasses can override it to choose which neighbours count for
     * the particle patterns.
     */
    protected boolean canBurn(BlockState state) {
        return true;
    }
}
