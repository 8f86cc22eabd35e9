/*
 * Checks that the shadow block's item and its two placed forms are drawn as the block state they
 * are disguised as. The item check stores the jar state's id under "disguise" in the stack's tag,
 * calls the item's custom renderer and reads the first draw the item renderer recorded. The block
 * check places each block, renders its block entity once bare and once after setDisguise, and
 * compares the last state the block dispatcher recorded. Both renderers keep their draws in lists
 * across calls, so the item list is cleared first and the block checks read only the newest entry.
 */
package com.lannovia.zeldamod.client.rendering.block_entity.shadow_blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.shadow_blocks.ShadowBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ShadowBlockRenderersTest {
    private final ServerLevel level = TestWorld.level();
    private final Minecraft minecraft = Minecraft.m_91087_();

    /** The shadow block item and the placed shadow blocks are drawn as their disguise. */
    @Test
    @SuppressWarnings("unchecked")
    void itemAndPlacedBlocksAreDrawnAsTheirDisguise() {
        BlockState jar = ZeldaBlocks.JAR.get().m_49966_();
        ItemStack stack = new ItemStack(ZeldaBlocks.SHADOW_BLOCK.get());
        // The disguise is stored as the numeric state id that Block gives the jar's default state.
        // The renderer has to map that id back to the same state.
        stack.m_41784_().m_128405_("disguise", Block.m_49956_(jar));

        ItemRenderer items = minecraft.m_91291_();
        // Cleared so that index 0 below is the draw made by this call and not one left by earlier
        // rendering.
        items.clearRendered();
        IClientItemExtensions.of(stack.m_41720_()).getCustomRenderer().m_108829_(stack, ItemDisplayContext.FIRST_PERSON_LEFT_HAND, new PoseStack(), t -> null, 15, 0);
        ItemRenderer.Rendered drawn = items.getRendered().get(0);
        assertSame(ZeldaBlocks.JAR.get().m_5456_(), drawn.stack().m_41720_());
        assertTrue(drawn.leftHand());
        // The item was moved half a block along each axis before it was drawn.
        assertEquals(new Vector3f(0.5F, 0.5F, 0.5F), drawn.pose().getTranslation(new Vector3f()));
        // The model drawn must be the one the block dispatcher gives for the jar state, not one
        // tied to the shadow item.
        assertEquals(minecraft.m_91289_().m_110910_(jar), drawn.model());

        BlockRenderDispatcher blocks = minecraft.m_91289_();
        for (Block block : List.of(ZeldaBlocks.SHADOW_BLOCK.get(), ZeldaBlocks.HIDDEN_SHADOW_BLOCK.get())) {
            // Both blocks use the same position, so placing the second replaces the first block
            // and its block entity.
            BlockPos pos = new BlockPos(0, 64, 0);
            level.m_46597_(pos, block.m_49966_());
            // The cast holds because placing either block leaves a ShadowBlockEntity at that
            // position.
            ShadowBlockEntity shadow = (ShadowBlockEntity) level.m_7702_(pos);
            // The renderer is looked up by the entity's own type, so each block is checked against
            // the renderer registered for it. The cast is unchecked because the type is only known
            // as a wildcard.
            BlockEntityRenderer<ShadowBlockEntity> renderer = minecraft.m_167982_().getRenderer((BlockEntityType<ShadowBlockEntity>) shadow.m_58903_());
            renderer.m_6922_(shadow, 0.0F, new PoseStack(), t -> null, 15, 0);
            // With no disguise set, the renderer falls back to one fixed default state from
            // Blocks.
            assertSame(Blocks.f_50126_.m_49966_(), last(blocks));
            // The same block entity is given the jar state, and the next draw must switch to it.
            shadow.setDisguise(jar);
            renderer.m_6922_(shadow, 0.0F, new PoseStack(), t -> null, 15, 0);
            assertSame(jar, last(blocks));
        }
    }

    /**
     * Returns the state of the newest block draw. If nothing has been drawn, the index is -1 and
     * get throws.
     */
    private static BlockState last(BlockRenderDispatcher blocks) {
        List<BlockRenderDispatcher.Rendered> rendered = blocks.getRendered();
        return rendered.get(rendered.size() - 1).state();
    }
}
