/*
 * Extends the heart flower so that a living entity inside a powered block gets a timed effect. It
 * then runs the inherited press step and plays a sound and a particle. The effect supplier and
 * duration are handed to the parent constructor.
 */
package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.sound.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

@SuppressWarnings("deprecation")
public  class PrimoHeartFlowerBlock extends HeartFlowerBlock {

    public PrimoHeartFlowerBlock(Supplier<MobEffect> effectSupplier, int pEffectDuration, BlockBehaviour.Properties pProperties) {
        super(effectSupplier, pEffectDuration, pProperties);
    }

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pEntity instanceof LivingEntity livingentity) {
            // Acts only for living entities whose m_6047_ test is false, and only while the state
            // reads powered.
            if (!pEntity.m_6047_() && pState.m_61143_(POWERED)) {
                // 80 ticks is 4 seconds at the usual 20 ticks per second, at amplifier 0.
                livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 0));
                press(pState, pLevel, pPos);
                // Volume 1 with a pitch argument of -0.5.
                pLevel.m_5594_(null,
                        pPos, ModSounds.HEAL.get(), SoundSource.BLOCKS, 1, -0.5f);
                // The particle sits at the block's corner in x and z, raised 0.2 in y, rather than
                // at the block centre.
                pLevel.m_6493_(ParticleTypes.f_123750_, true,
                        pPos.m_123341_() + 0,
                        pPos.m_123342_() + 0.2,
                        pPos.m_123343_() + 0, 0, 0f, 0f);
            }
        }
    }
}
