/*
 * Block entity for the hidden shadow block, reusing all disguise storage and syncing from
 * ShadowBlockEntity and differing only in the type it registers under.
 */
package com.lannovia.zeldamod.block.entity.shadow_blocks;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.ZeldaBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HiddenShadowBlockEntity extends ShadowBlockEntity {

    public HiddenShadowBlockEntity(BlockPos pos, BlockState state) {
        super(ZeldaBlockEntities.HIDDEN_SHADOW_BLOCK_ENTITY.get(), pos, state);
    }

    public static BlockEntityType<HiddenShadowBlockEntity> createHiddenShadowType() {
        // The constructor reference is the factory, and the type is valid only for the hidden
        // shadow block.
        return BlockEntityType.Builder.m_155273_(HiddenShadowBlockEntity::new, new Block[]{ZeldaBlocks.HIDDEN_SHADOW_BLOCK.get()}).m_58966_(null);
    }
}
