/*
 * A heart-flower variant whose charge grants a status effect instead of healing. It keeps the
 * parent's charged placement, press, bone meal and recharge behaviour, and changes only what
 * happens when a living entity enters the charged block.
 */
package com.lannovia.zeldamod.block.custom.plants;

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

public class PrimoHeartFlowerBlock extends HeartFlowerBlock {
    /**
     * Assigned the same property object as HeartFlowerBlock.POWERED, so it reads the parent's
     * registered state property.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public PrimoHeartFlowerBlock(Supplier<MobEffect> effectSupplier, int pEffectDuration, BlockBehaviour.Properties pProperties) {
        super(effectSupplier, pEffectDuration, pProperties);
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pEntity instanceof LivingEntity livingentity) {
            // Unlike the parent there is no health test: any living entity with m_6047_() false
            // spends the charge.
            if (!pEntity.m_6047_() && pState.m_61143_(POWERED)) {
                // 80 ticks (4 seconds) of MobEffects.f_19617_ at amplifier 0, which is level I.
                livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 0));
                this.press(pState, pLevel, pPos);
                pLevel.m_5594_(null, pPos, ModSounds.HEAL.get(), SoundSource.BLOCKS, 1.0F, -0.5F);
                // The particle is raised 0.2, against the parent's 0.6.
                pLevel.m_6493_(ParticleTypes.f_123750_, true, pPos.m_123341_(), pPos.m_123342_() + 0.2D, pPos.m_123343_(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

}
