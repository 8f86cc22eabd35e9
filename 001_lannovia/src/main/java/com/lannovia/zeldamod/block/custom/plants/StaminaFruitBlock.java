/*
 * A heart-flower variant for players only: a charged fruit gives a 5-tick effect and spends its
 * charge, then recharges through the parent's random-tick and bone meal rules. It stays only on
 * blocks tagged STAMINA_FRUIT. Its two shapes switch between a taller FULL shape while charged and
 * a thin FLAT shape once spent, both shifted by the state's position offset.
 */
package com.lannovia.zeldamod.block.custom.plants;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.sound.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StaminaFruitBlock extends HeartFlowerBlock {
    /**
     * Same property object as HeartFlowerBlock.POWERED, so the parent's state definition covers
     * it.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public StaminaFruitBlock(Supplier<MobEffect> effectSupplier, int pEffectDuration, BlockBehaviour.Properties pProperties) {
        super(effectSupplier, pEffectDuration, pProperties);
    }

    @Override
    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Only players qualify; Player is a LivingEntity, so the cast below holds.
        if (pEntity instanceof Player) {
            LivingEntity livingentity = (LivingEntity) pEntity;
            // Requires m_6047_() to be false, the abilities flag f_35937_ to be false, and the
            // charge to be present.
            if (!pEntity.m_6047_() && !((Player)pEntity).m_150110_().f_35937_ && pState.m_61143_(POWERED)) {
                // 5 ticks of MobEffects.f_19618_ at amplifier 0; the sound that follows uses pitch
                // 2.5.
                livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 5, 0));
                this.press(pState, pLevel, pPos);
                pLevel.m_5594_(null, pPos, ModSounds.HEAL.get(), SoundSource.BLOCKS, 1F, 2.5F);
            }
        }
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Replaces the inherited placement checks: only a STAMINA_FRUIT-tagged block directly
        // below lets the fruit stay.
        BlockPos blockpos = pPos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockpos);
        if (blockstate.m_204336_(ModTags.Blocks.STAMINA_FRUIT)) {
            return true;
        }
        return false;
    }

    @Override
    public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if(pState.m_61143_(POWERED)) {
            return FULL.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
        else
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if(pState.m_61143_(POWERED)) {
            return FULL.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
        else
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    /**
     * Static initialisers run in textual order, but both builders use only Shapes, so placing
     * these fields after the methods does not matter.
     */
    protected static final VoxelShape FULL = full();
    protected static final VoxelShape FLAT = flat();

    /**
     * A centred square from 0.25 to 0.75 on x and z, from 0.001875 to 0.064375 high, joined onto
     * the empty start shape with BooleanOp.f_82695_.
     */
    public static VoxelShape flat() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, 0.001875, 0.25, 0.75, 0.064375, 0.75), BooleanOp.f_82695_);

        return shape;
    }

    /**
     * The same square footprint, but rising to 0.314375, plus four side panels at the core's x and
     * z edges spanning heights 0.125 to 0.5.
     */
    public static VoxelShape full(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, 0.001875, 0.25, 0.75, 0.314375, 0.75), BooleanOp.f_82695_);

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.75125, 0.125, 0.25, 0.75125, 0.5, 0.75), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.2499375, 0.125, 0.25, 0.2499375, 0.5, 0.75), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, 0.125, 0.2499375, 0.75, 0.5, 0.2499375), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, 0.125, 0.75125, 0.75, 0.5, 0.75125), BooleanOp.f_82695_);
        return shape;
    }
}
