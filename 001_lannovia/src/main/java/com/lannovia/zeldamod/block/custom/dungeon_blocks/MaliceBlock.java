/*
 * Defines a block that hands out the mod's GLOOM effect in the same way as GloomBlock, and on each
 * m_214162_ call also spawns one motionless particle at a random point in its cube.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import com.lannovia.zeldamod.effect.ModEffects;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MaliceBlock extends Block {
    public MaliceBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        if (!pLevel.f_46443_) {
            if (pEntity instanceof LivingEntity livingentity) {
                if (!(livingentity instanceof Monster)) {
                    if (!livingentity.m_21023_(ModEffects.GLOOM.get())) {
                        // A new Random is made on every call, and only draws above 0.9 out of [0,
                        // 1) apply the effect, about one entity step in ten.
                        if (new Random().nextFloat() > 0.9f) {
                            livingentity.m_7292_(new MobEffectInstance(ModEffects.GLOOM.get(), 45));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // Each coordinate is the block's corner plus its own pRandom.m_188500_() offset; for pos
        // (10, 64, -3) with offsets 0.2, 0.7, 0.5, this gives the point (10.2, 64.7, -2.5).
        double x = pPos.m_123341_() + pRandom.m_188500_();
        double y = pPos.m_123342_() + pRandom.m_188500_();
        double z = pPos.m_123343_() + pRandom.m_188500_();
        // All three speed values are zero, so the particle stays where it spawns.
        pLevel.m_7106_(ParticleTypes.f_123784_, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
