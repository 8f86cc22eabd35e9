/*
 * Checks that shadow blocks take their look and collision from a disguise stored as an int under
 * "disguise" in the item's tag, that a shadow-block disguise does not count, and that an update
 * tag with no disguise leaves the block showing its own state. place uses the item as a player
 * would, so the block and its ShadowBlockEntity get the tag through normal placement.
 */
package com.lannovia.zeldamod.block.custom.shadow_blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.shadow_blocks.ShadowBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import org.junit.jupiter.api.Test;

class ShadowBlocksTest {
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 64, 5.5);

    /** Places the block's item, carrying the disguise if one is given, on top of sand at x. */
    private BlockPos place(Block block, BlockState disguise, int x) {
        BlockPos ground = new BlockPos(x, 63, 0);
        // Fresh ground at y 63 under each x, so every call has its own spot.
        level.m_46597_(ground, Blocks.f_49992_.m_49966_());
        ItemStack stack = new ItemStack(block);
        if (disguise != null) {
            // The disguise goes in as Block.m_49956_ of the state; with null the stack gets no
            // "disguise" entry at all.
            stack.m_41784_().m_128405_("disguise", Block.m_49956_(disguise));
        }
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Uses the item through m_6225_ on the top face of the ground, so the block lands one
        // block above it.
        stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82539_(ground.m_7494_()), Direction.UP, ground, false)));
        return ground.m_7494_();
    }

    private double collisionTop(BlockPos pos) {
        // Top of the bounding box of the collision shape under CollisionContext.m_82749_(), in
        // block units from 0 to 1.
        return level.m_8055_(pos).m_60742_(level, pos, CollisionContext.m_82749_()).m_83215_().maxY;
    }

    @Test
    void placedFromADisguisedItemTheyLookAndCollideLikeTheDisguise() {
        BlockState jar = ZeldaBlocks.JAR.get().m_49966_();
        for (Block block : new Block[]{ZeldaBlocks.SHADOW_BLOCK.get(), ZeldaBlocks.HIDDEN_SHADOW_BLOCK.get()}) {
            // x 0 and 2 keep the two blocks apart.
            BlockPos pos = place(block, jar, block == ZeldaBlocks.SHADOW_BLOCK.get() ? 0 : 2);
            BlockState state = level.m_8055_(pos);
            // assertSame: the appearance must be the jar's own state object.
            assertSame(jar, state.m_60734_().getAppearance(state, level, pos, Direction.UP, null, null));
            // 0.6875 matches the top of the jar's collision box, within 1e-6.
            assertEquals(0.6875D, collisionTop(pos), 1.0E-6D);
        }
    }

    /** A shadow-block disguise does not recurse; an update without a disguise keeps none. */
    @Test
    void aShadowDisguiseFallsBackAndAnUndisguisedUpdateKeepsTheBlockVisible() {
        for (Block block : new Block[]{ZeldaBlocks.SHADOW_BLOCK.get(), ZeldaBlocks.HIDDEN_SHADOW_BLOCK.get()}) {
            // Disguised as SHADOW_BLOCK itself, both blocks fall back to a full box, top 1.0, at x
            // 4 and 6.
            BlockPos pos = place(block, ZeldaBlocks.SHADOW_BLOCK.get().m_49966_(), block == ZeldaBlocks.SHADOW_BLOCK.get() ? 4 : 6);
            assertEquals(1.0D, collisionTop(pos), 1.0E-6D);
        }

        BlockPos pos = place(ZeldaBlocks.SHADOW_BLOCK.get(), null, 8);
        ShadowBlockEntity entity = (ShadowBlockEntity) level.m_7702_(pos);
        // Sends the entity its own m_5995_ tag, which has no disguise.
        entity.handleUpdateTag(entity.m_5995_());
        BlockState state = level.m_8055_(pos);
        // The block still shows its own state after the update.
        assertSame(state, state.m_60734_().getAppearance(state, level, pos, Direction.UP, null, null));
    }
}
