/*
 * Puts three items of Items.f_42613_ into the shrine one click at a time, then clicks it
 * empty-handed and checks that the shrine becomes Blocks.f_50016_ and that a single
 * PhantomGanonEntity appears at its centre, holding GLOOM_SWORD and with its invulnerable ticks
 * set.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.entity.mobs.bosses.PhantomGanonEntity;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class PhantomGanonShrineBlockTest {
    @Test
    void fuelChargesTheShrineAndChargedItSummonsTheBossOverItsCentre() {
        ServerLevel level = TestWorld.level();
        BlockPos pos = new BlockPos(3, 64, 7);
        TestWorld.place(level, pos, ZeldaBlocks.PHANTOM_GANON_SHRINE.get());
        ServerPlayer player = TestWorld.player(level, 3.5, 65, 9.5);
        ItemStack fuel = new ItemStack(Items.f_42613_, 3);
        // All three clicks pass the same stack object, so it is the block that takes one item per
        // click; CHARGE ends at 3 and the stack ends empty.
        for (int i = 0; i < 3; i++) {
            TestWorld.click(player, pos, fuel);
        }
        assertEquals(3, level.m_8055_(pos).m_61143_(PhantomGanonShrineBlock.CHARGE));
        assertTrue(fuel.m_41619_());

        // An empty-handed click on the fully charged shrine is what summons the boss.
        TestWorld.click(player, pos, ItemStack.f_41583_);
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50016_));
        // Searches a box around pos grown by 2 blocks on every side, so a boss spawned off-centre
        // is still counted.
        List<PhantomGanonEntity> bosses = level.m_45976_(PhantomGanonEntity.class, new AABB(pos).m_82400_(2.0D));
        assertEquals(1, bosses.size());
        PhantomGanonEntity boss = bosses.get(0);
        // Expected position is pos plus (0.5, 0.55, 0.5): 3 + 0.5, 64 + 0.55, 7 + 0.5.
        assertEquals(new Vec3(3.5, 64.55, 7.5), boss.m_20182_());
        assertEquals(ZeldaItems.GLOOM_SWORD.get(), boss.m_21205_().m_41720_());
        // Read straight after the spawn, with no tick run, so the value is exactly 220.
        assertEquals(220, boss.getInvulnerableTicks());
    }
}
