/*
 * Provides a ShadowBlock variant whose block entity is a HiddenShadowBlockEntity. m_5940_ and
 * m_5939_ apply the parent's rule to that entity type: a non-null disguise that is not itself a
 * ShadowBlock supplies the shape, and otherwise the parent's method decides. m_7420_ returns true
 * and m_7749_ returns 1.0F whatever the disguise, whereas ShadowBlock takes both from it.
 */
package com.lannovia.zeldamod.block.custom.shadow_blocks;

import com.lannovia.zeldamod.block.entity.shadow_blocks.HiddenShadowBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;

/**
 * Shadow block whose outline and collision shapes follow the disguise, while the shapes from m_7952_
 * and m_5909_ ignore it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "zeldamod", value = Dist.CLIENT)
public class HiddenShadowBlock extends ShadowBlock {

    public HiddenShadowBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // The shape overrides below read the disguise only from this type; any other block entity
        // sends them to super.
        return new HiddenShadowBlockEntity(pPos, pState);
    }

    @Override
    public VoxelShape m_7952_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }

    /**
     * Empty for every entity and disguise, so the disguise never changes the visual shape.
     */
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A ShadowBlock disguise is skipped because its own shape method would read this same
        // position's block entity again instead of giving a real shape.
        if (level.m_7702_(pos) instanceof HiddenShadowBlockEntity hiddenShadowBlockEntity) {
            BlockState disguise = hiddenShadowBlockEntity.getDisguise();
            if (disguise != null && !(disguise.m_60734_() instanceof ShadowBlock)) {
                return disguise.m_60651_(level, pos, context);
            }
        }

        // With no matching entity or usable disguise, the parent's m_5940_ runs its own
        // ShadowBlockEntity check.
        return super.m_5940_(state, level, pos, context);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (level.m_7702_(pos) instanceof HiddenShadowBlockEntity hiddenShadowBlockEntity) {
            BlockState disguise = hiddenShadowBlockEntity.getDisguise();
            if (disguise != null && !(disguise.m_60734_() instanceof ShadowBlock)) {
                return disguise.m_60742_(level, pos, context);
            }
        }

        return super.m_5939_(state, level, pos, context);
    }

}
