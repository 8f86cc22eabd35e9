/*
 * Fires one gust along +z from a crouching player's tornado rod and checks, 20 ticks later, that a
 * burning player in the path was pushed and put out and that the f_49992_ block and the fire at
 * the far end are gone.
 */
package com.lannovia.zeldamod.entity.projectile.magic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class GustProjectileTest {
    @Test
    void gustPushesEntitiesPutsOutFireAndBreaksSand() {
        ServerLevel level = TestWorld.level();
        // A floor row at y 60 from z -1 to 8 lies under both players and the far blocks.
        for (int z = -1; z <= 8; z++) {
            level.m_46597_(new BlockPos(0, 60, z), Blocks.f_49992_.m_49966_());
        }
        // The f_49992_ block at z 7 is what the gust strikes. The fire at z 6 stands on its own
        // block, just in front of the struck face.
        BlockPos sand = new BlockPos(0, 62, 7);
        BlockPos fire = new BlockPos(0, 62, 6);
        level.m_46597_(sand, Blocks.f_49992_.m_49966_());
        level.m_46597_(fire.m_7495_(), Blocks.f_49992_.m_49966_());
        level.m_46597_(fire, Blocks.f_50083_.m_49966_());
        ServerPlayer target = TestWorld.player(level, 0.5, 61, 3.5);
        // The target at z 3.5, three blocks ahead of the user, is set burning for 5 so the gust
        // has a fire to put out.
        target.m_20254_(5);
        ServerPlayer player = TestWorld.player(level, 0.5, 61, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.TORNADO_ROD.get()));
        player.m_20124_(Pose.CROUCHING);
        // One tick runs with the rod held and the pose set before the rod is used.
        TestWorld.tick(level, 1);

        ZeldaItems.TORNADO_ROD.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        TestWorld.tick(level, 20);

        // Moving past z 4 means at least half a block along +z from the start at 3.5.
        assertTrue(target.m_20189_() > 4.0, "pushed along the gust");
        assertFalse(target.m_6060_(), "its fire put out");
        assertTrue(level.m_8055_(sand).isAir(), "sand broken");
        assertTrue(level.m_8055_(fire).isAir(), "fire before the struck face put out");
    }
}
