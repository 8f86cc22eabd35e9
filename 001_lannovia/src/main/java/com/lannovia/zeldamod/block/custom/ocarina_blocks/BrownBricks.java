/*
 * A brick block that responds to a right-click only when the player wears the truth mask in the
 * head slot, playing a sound and spawning a particle above it; any other click fails.
 */
package com.lannovia.zeldamod.block.custom.ocarina_blocks;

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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BrownBricks extends Block {
    public BrownBricks(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
            InteractionHand pHand, BlockHitResult pHit) {
        // Only the head slot is checked; the held item does not matter.
        if (pPlayer.m_6844_(EquipmentSlot.HEAD).m_150930_(ZeldaItems.TRUTH_MASK.get())) {
                // Pitch is 1/(r*0.4+0.8) with r in [0,1), so it ranges from just above 0.833 up to
                // 1.25. Passing the player leaves that player out of the server broadcast, since
                // their own client plays the sound.
                pLevel.m_5594_(pPlayer, pPos, ModSounds.BROWN_BRICKS.get(), SoundSource.BLOCKS, 1.0F, 1.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
                // Spawned centred, 0.2 above the block's top; it only appears on the client side.
                pLevel.m_7106_(ParticleTypes.f_123758_, pPos.m_123341_() + 0.5D, pPos.m_123342_() + 1.2D, pPos.m_123343_() + 0.5D, 1.0D / 24.0F, 0.0D, 0.0D);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }
}
