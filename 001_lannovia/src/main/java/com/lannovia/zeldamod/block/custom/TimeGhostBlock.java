/*
 * A GlassBlock that changes one behaviour: m_7397_ returns ItemStack.f_41583_.
 */
package com.lannovia.zeldamod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TimeGhostBlock extends GlassBlock {
    public TimeGhostBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        // Returns the same shared stack constant for every level, position and state.
        return ItemStack.f_41583_;
    }
}
