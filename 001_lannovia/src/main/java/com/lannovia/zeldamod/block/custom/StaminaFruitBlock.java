/*
 * A one-use pickup that can only stand on blocks tagged STAMINA_FRUIT. While POWERED, a living
 * entity for which m_6047_ is false gets a short effect on entering it. pull then clears POWERED,
 * so the shape drops from SHAPE2 to FLAT and later contacts do nothing. The effect supplier and
 * duration from the constructor go to HeartFlowerBlock; m_7892_ uses its own fixed effect.
 */
package com.lannovia.zeldamod.block.custom;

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

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;


    public StaminaFruitBlock(Supplier<MobEffect> effectSupplier, int pEffectDuration, BlockBehaviour.Properties pProperties) {
        super(effectSupplier, pEffectDuration, pProperties);
    }

    /**
     * Both boxes cover the middle half of the block (0.25 to 0.75 in x and z) and start 0.001875
     * above the floor. SHAPE2 is 0.3125 tall and FLAT 0.0625.
     */
    protected static final VoxelShape SHAPE2 = makeShape();
    protected static final VoxelShape FLAT = flat();


    @Override
    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }


    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // All three conditions must hold. Once pull has cleared POWERED, every later contact skips
        // the whole body.
        if((pEntity instanceof LivingEntity livingentity && !pEntity.m_6047_()) && pState.m_61143_(POWERED)) {

            // Lasts 5 ticks at amplifier 0, whatever pEffectDuration the constructor received.
            livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 5 ,0));
            this.pull(pState, pLevel, pPos);
            pLevel.m_5594_(null, pPos, ModSounds.HEAL.get(), SoundSource.BLOCKS, 1.0F, 2.5F);

        }

    }


    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockpos);
        // Survival depends only on the block directly below being in the STAMINA_FRUIT block tag.
        // The fruit's own state is not checked.
        if (blockstate.m_204336_(ModTags.Blocks.STAMINA_FRUIT)) {
            return true;
        } else {
            return false;
        }
    }
    public void pull(BlockState pState, Level pLevel, BlockPos pPos) {
        // Writes POWERED false with m_46597_. Unlike TimedPressureSwitchBlock.pull, it sends no
        // extra neighbour notifications.
        pState = pState.m_61124_(POWERED, false);
        pLevel.m_46597_(pPos, pState);

    }

    public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Uses the offset that m_60824_ gives for this state and position. m_5940_ applies the
        // same offset, so both shapes line up.
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if (pState.m_61143_(POWERED)) {
            return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        } else {
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
    }

    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.m_83040_();
        // OR-joining the empty shape with one box leaves just that box.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25,0.001875,0.25, 0.75, 0.314375, 0.75), BooleanOp.f_82695_);
        return shape;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if (pState.m_61143_(POWERED)) {
            return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        } else {
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
    }

    public static VoxelShape flat() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25,0.001875,0.25, 0.75, 0.064375, 0.75), BooleanOp.f_82695_);
        return shape;
    }

}
