/*
 * Block that, on the server, sometimes gives GLOOM to a non-monster living entity passed to
 * m_141947_, and on each display tick spawns one particle at a random point inside its cube.
 */
package com.lannovia.zeldamod.block.custom;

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
        if (!pLevel.f_46443_ && pEntity instanceof LivingEntity living) {
            if (
                    !(living instanceof Monster) && !living.m_21023_(ModEffects.GLOOM.get())
                    && new Random().nextFloat() > .9f
            ) {
                // Entities that already have GLOOM are skipped above, so a running effect is never
                // refreshed; the new one lasts 45 ticks.
                living.m_7292_(new MobEffectInstance(ModEffects.GLOOM.get(), 45));
            }
        }
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        int blockX = pPos.m_123341_();
        int blockY = pPos.m_123342_();
        int blockZ = pPos.m_123343_();
        // Each offset is in [0, 1), so the particle stays inside the block: a block at x 10 with
        // an offset of 0.5 gives x 10.5.
        double particleX = blockX + pRandom.m_188500_();
        double particleY = blockY + pRandom.m_188500_();
        double particleZ = blockZ + pRandom.m_188500_();
        // Zero velocity on all three axes.
        pLevel.m_7106_(ParticleTypes.f_123784_, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
    }
}
