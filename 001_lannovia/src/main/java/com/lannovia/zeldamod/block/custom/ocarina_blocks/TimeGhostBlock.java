/*
 * A glass block that gives no item when picked with the pick-block action.
 */
package com.lannovia.zeldamod.block.custom.ocarina_blocks;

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

    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        // Returning the empty stack means pick-block puts nothing in the player's hand, even in
        // creative mode.
        return ItemStack.f_41583_;
     }
     
}
