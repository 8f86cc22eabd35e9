package com.lannovia.zeldamod.block.custom.shadow_blocks;

import com.lannovia.zeldamod.client.rendering.block_entity.shadow_blocks.ShadowBlockItemRenderer;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Block item of the shadow blocks. Its tag carries the disguise under "disguise", stored as the
 * block entity stores it; the placed block takes it over in ShadowBlock.m_6402_. Its stacks are
 * drawn as the disguise by ShadowBlockItemRenderer.
 */
public class ShadowBlockItem extends BlockItem {

    /**
     * Only passes the block and properties on. The disguise lives in each stack's tag, not in the
     * item.
     */
    public ShadowBlockItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    /**
     * The disguise the stack carries, or null when it carries none.
     */
    @Nullable
    public static BlockState loadDisguiseFromStack(ItemStack stack) {
        // Null both when the stack has no tag and when the tag lacks the key. Otherwise the stored
        // int goes back to a state through Block.m_49803_.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("disguise")) {
            return Block.m_49803_(tag.m_128451_("disguise"));
        }
        return null;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer field belongs to this one extensions object, so every stack drawn through
        // it shares that renderer.
        consumer.accept(new IClientItemExtensions() {
            private ShadowBlockItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Made on first use, once the client's renderers exist.
                if (renderer == null) {
                    renderer = new ShadowBlockItemRenderer();
                }
                return renderer;
            }
        });
    }
}
