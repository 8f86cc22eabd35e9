package com.lannovia.zeldamod.block.custom.shadow_blocks;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block item of the shadow blocks. Its tag carries the disguise under "disguise", stored as the
 * block entity stores it; the placed block takes it over in ShadowBlock.m_6402_.
 */
public class ShadowBlockItem extends BlockItem {

    public ShadowBlockItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    /**
     * The disguise the stack carries, or null when it carries none.
     */
    @Nullable
    public static BlockState loadDisguiseFromStack(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("disguise")) {
            return Block.m_49803_(tag.m_128451_("disguise"));
        }
        return null;
    }
}
