package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BrownBricks extends Block {
    public BrownBricks(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only responds when TRUTH_MASK is in the head slot; otherwise the click fails.
        if(pPlayer.m_6844_(EquipmentSlot.HEAD).m_150930_(ZeldaItems.TRUTH_MASK.get())){
            // The pitch varies with a random value: 0.5 gives 1 / (0.2 + 0.8) = 1.0, and 0 gives
            // 1.25.
            pLevel.m_5594_(pPlayer, pPos, ModSounds.BROWN_BRICKS.get(), SoundSource.BLOCKS, 1.0F, 1.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
            // Spawned over the block's centre, 1.2 above its base. 0.041666... equals 1/24.
            pLevel.m_7106_(ParticleTypes.f_123758_, pPos.m_123341_() + 0.5D, pPos.m_123342_() + 1.2D, pPos.m_123343_() + 0.5D, 0.041666666666666664D, 0.0D, 0.0D);
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.FAIL;
        }
    }
}
