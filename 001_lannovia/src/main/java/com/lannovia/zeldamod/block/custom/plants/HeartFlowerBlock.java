/*
 * A flower that heals once and then recharges, with the POWERED state as its single charge. New
 * placements start charged. A living entity inside the charged block that passes the health and
 * m_6047_ checks takes 2.0 healing, and press then clears the charge. While uncharged the block
 * takes random ticks and may recharge in bright enough light, and bone meal recharges it at once.
 * Subclasses reuse press, placement and these recharge rules with their own touch effects.
 */
package com.lannovia.zeldamod.block.custom.plants;

import com.lannovia.zeldamod.sound.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.ForgeHooks;

public class HeartFlowerBlock extends FlowerBlock implements BonemealableBlock {
    /**
     * The only property on these states; true means the flower can be used.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * The effect supplier and duration are passed straight to FlowerBlock.
     */
    public HeartFlowerBlock(Supplier<MobEffect> effectSupplier, int pEffectDuration, BlockBehaviour.Properties pProperties) {
        super(effectSupplier, pEffectDuration, pProperties);
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pEntity instanceof LivingEntity && pState.m_61143_(POWERED)) {
            LivingEntity livingentity = (LivingEntity) pEntity;
            // m_21223_() and m_21233_() must differ, compared as exact floats, and m_6047_() must
            // be false; otherwise the charge is kept.
            if (livingentity.m_21223_() != livingentity.m_21233_() && !pEntity.m_6047_()) {
                livingentity.m_5634_(2.0F);
                // press comes before the sound and particle, so the charge is spent within this
                // call and later calls see POWERED false.
                this.press(pState, pLevel, pPos);
                pLevel.m_247517_(null, pPos, ModSounds.HEAL.get(), SoundSource.BLOCKS);
                // A single particle with zero speed, placed at the block's integer x and z
                // coordinates and raised 0.6.
                pLevel.m_6493_(ParticleTypes.f_123750_, true, pPos.m_123341_(), pPos.m_123342_() + 0.6D, pPos.m_123343_(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(POWERED, true);
    }

    /**
     * Shared by the subclasses: writing POWERED false with flags 3 is what makes m_6724_ return
     * true, which starts the recharge ticks.
     */
    public void press(BlockState pState, Level pLevel, BlockPos pPos) {
        pState = pState.m_61124_(POWERED, false);
        pLevel.m_7731_(pPos, pState, 3);
    }

    @Override
    public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        return !pState.m_61143_(POWERED);
    }

    @Override
    public boolean m_214167_(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        pLevel.m_7731_(pPos, pState.m_61124_(POWERED, true), 2);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Declares POWERED; the subclasses redeclare the same property object, so this definition
        // serves them too.
        pBuilder.m_61104_(new Property[]{POWERED});
    }

    // Only tick while unpowered so the flower can recharge
    @Override
    public boolean m_6724_(BlockState pState) {
        return !pState.m_61143_(POWERED);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (!pLevel.isAreaLoaded(pPos, 1)) return; // avoid checking light in unloaded chunks
        // A recharge needs m_45524_(pPos, 0) to be at least 9.
        if (pLevel.m_45524_(pPos, 0) >= 9) {
            if (!pState.m_61143_(POWERED)) {
                float growthSpeed = 1.0F;
                // With growthSpeed at 1.0 the roll is 1 in 26 per random tick. Forge crop hooks may
                // veto or force the growth.
                if (ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_((int)(25.0F / growthSpeed) + 1) == 0)) {
                    // Only the POWERED flag changes; the post hook receives the state from before
                    // the growth, pState.
                    pLevel.m_7731_(pPos, pState.m_61124_(POWERED, true), 2);
                    ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
                }
            }
        }
    }
}
