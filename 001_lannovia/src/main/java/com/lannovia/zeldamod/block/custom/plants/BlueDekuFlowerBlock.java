/*
 * Extends DekuFlowerBlock, keeping its flat shapes, placement rules and vertical-speed damping,
 * and adds one status effect that is given to any living entity stepping on the block or standing
 * inside it.
 */
package com.lannovia.zeldamod.block.custom.plants;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class BlueDekuFlowerBlock extends DekuFlowerBlock implements IPlantable {
    public BlueDekuFlowerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Runs only when pLevel.f_46443_ is false; the instance lasts 10 ticks at amplifier 3 (level
     * IV) and is marked ambient with its particles hidden.
     */
    @Override
    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        if (!pLevel.f_46443_ && (pEntity instanceof LivingEntity livingentity)) {
            livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 10, 3, true, false));
        }
    }
    /**
     * Gives the same 10-tick, amplifier-3 effect as the step handler above, but without the
     * f_46443_ check.
     */
    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pEntity instanceof LivingEntity livingentity) {
            livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 10, 3, true, false));
        }
    }

}
