/*
 * Tests the rods in a shared level. holding lays a sand floor, spawns a player on it holding the
 * rod, and ticks once so the player is grounded. use fires the main-hand item and hands back the
 * stack for counter checks, and all counts projectiles in the level. Separate setups sit 20 or 40
 * blocks apart along x, and the assertions read projectile counts, the stack's m_41773_ counter,
 * cooldowns, velocity, effects and block changes.
 */
package com.lannovia.zeldamod.item.items.rods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.entity.projectile.magic.FireProjectile;
import com.lannovia.zeldamod.entity.projectile.magic.GustProjectile;
import com.lannovia.zeldamod.entity.projectile.magic.IceProjectile;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RodsTest {
    private final ServerLevel level = TestWorld.level();

    /** A player on a sand floor at y 60 (on the ground after one tick), holding the item, facing +z. */
    private ServerPlayer holding(Item item, double x, double z) {
        // The floor is 5 blocks across x and 11 deep along z, from z-2 to z+8. It covers the
        // targets placed at z 3.5 and the flame block at z 3.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 8; dz++) {
                level.m_46597_(new BlockPos((int) Math.floor(x) + dx, 60, (int) Math.floor(z) + dz), Blocks.f_49992_.m_49966_());
            }
        }
        ServerPlayer player = TestWorld.player(level, x, 61, z);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        // This tick lets the new player settle on the floor before any use.
        TestWorld.tick(level, 1);
        return player;
    }

    private ItemStack use(ServerPlayer player) {
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The hand is read again after use, so callers check the stack the hand holds afterwards.
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // instanceof filtering means subclasses of the given type are counted as well.
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void fireRodShootsThreeFlamesThatBurnAndHurt() {
        ServerPlayer player = holding(ZeldaItems.FIRE_ROD.get(), 0.5, 0.5);
        ServerPlayer target = TestWorld.player(level, 0.5, 61, 3.5);
        ItemStack rod = use(player);
        // One use yields three flames and a counter of 2.
        assertEquals(3, all(FireProjectile.class).size());
        assertEquals(2, rod.m_41773_());
        assertTrue(player.m_36335_().m_41519_(rod.m_41720_()));
        TestWorld.tick(level, 4);
        // The target stands three blocks ahead at z 3.5. Within 4 ticks it is burning and down to
        // 14 health.
        assertTrue(target.m_6060_());
        assertEquals(14.0F, target.m_21223_());
    }

    @Test
    void iceShotsFreezeWhatTheyHitAndTurnWaterToFrostedIce() {
        ServerPlayer player = holding(ZeldaItems.ICE_ROD.get(), 0.5, 0.5);
        ServerPlayer target = TestWorld.player(level, 0.5, 61, 3.5);
        use(player);
        assertEquals(1, all(IceProjectile.class).size());
        TestWorld.tick(level, 4);
        // One ice shot sets m_146888_ on the target to 60 and leaves it at 16 health.
        assertEquals(60, target.m_146888_());
        assertEquals(16.0F, target.m_21223_());

        // Shot straight down from two blocks above a pool two deep: the top water layer freezes.
        for (int x = -1; x <= 1; x++) {
            for (int z = 9; z <= 11; z++) {
                level.m_46597_(new BlockPos(x, 60, z), Blocks.f_49990_.m_49966_());
                level.m_46597_(new BlockPos(x, 61, z), Blocks.f_49990_.m_49966_());
            }
        }
        ServerPlayer above = TestWorld.player(level, 0.5, 64, 10.5);
        above.m_20242_(true);
        above.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.ICE_ROD.get()));
        // Set to 90 so that, as the comment above says, the shot goes straight down.
        above.f_19860_ = 90.0F;
        use(above);
        TestWorld.tick(level, 5);
        for (int x = -1; x <= 1; x++) {
            for (int z = 9; z <= 11; z++) {
                // Only the top layer at y 61 is checked, across all nine cells of the 3 by 3 pool
                // centred on x 0, z 10.
                assertTrue(level.m_8055_(new BlockPos(x, 61, z)).m_60713_(Blocks.f_50449_), x + " 61 " + z);
            }
        }
    }

    @Test
    void infernoRodStreamsFireWhileHeld() {
        ServerPlayer player = holding(ZeldaItems.INFERNO_ROD.get(), 0.5, 0.5);
        ItemStack rod = use(player);
        assertTrue(player.m_6117_());
        TestWorld.tick(level, 3);
        assertEquals(3, all(FireProjectile.class).size());
        // 2 from the first use plus 3 for each of the 3 held ticks gives 11, alongside three
        // flames after three ticks.
        assertEquals(2 + 3 * 3, rod.m_41773_());
    }

    @Test
    void tornadoRodLaunchesHoldsADescentAndSneakingGusts() {
        ServerPlayer player = holding(ZeldaItems.TORNADO_ROD.get(), 0.5, 0.5);
        ItemStack rod = use(player);
        // The launch sets an upward velocity of 1.3, and the rod's counter reads 2.
        assertEquals(1.3, player.m_20184_().f_82480_, 1.0E-6);
        assertTrue(player.m_21023_(MobEffects.f_19591_));
        assertEquals(2, rod.m_41773_());
        TestWorld.tick(level, 1);
        assertTrue(player.m_20186_() > 62.0);

        // In the air, use starts a hold that sinks the player 0.27 a tick.
        use(player);
        assertTrue(player.m_6117_());
        // One tick first so the hold is under way. Two more ticks must then lower y by exactly 2 ×
        // 0.27 = 0.54.
        TestWorld.tick(level, 1);
        double y = player.m_20186_();
        TestWorld.tick(level, 2);
        assertEquals(y - 2 * 0.27, player.m_20186_(), 1.0E-6);

        // Held in the off hand, with a bow in the main hand, the rod starts the hold, not the bow.
        ServerPlayer offHand = holding(Items.f_42411_, 40.5, 0.5);
        offHand.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ZeldaItems.TORNADO_ROD.get()));
        // Moved up to y 70 and ticked once, so the off-hand rod is used in the air, where it
        // starts a hold.
        offHand.m_6027_(40.5, 70, 0.5);
        TestWorld.tick(level, 1);
        ZeldaItems.TORNADO_ROD.get().m_7203_(level, offHand, InteractionHand.OFF_HAND);
        assertSame(ZeldaItems.TORNADO_ROD.get(), offHand.m_21211_().m_41720_());

        ServerPlayer sneaking = holding(ZeldaItems.TORNADO_ROD.get(), 20.5, 0.5);
        // While crouching, the rod makes one gust and its counter reads 4, and there is no upward
        // launch.
        sneaking.m_20124_(Pose.CROUCHING);
        ItemStack sneakingRod = use(sneaking);
        assertEquals(1, all(GustProjectile.class).size());
        assertEquals(4, sneakingRod.m_41773_());
        assertTrue(sneaking.m_20184_().f_82480_ <= 0.0, "no launch while sneaking");
    }

    @Test
    void blizzardAndHurricaneRodsDoNotRunTheirParentsUse() {
        ServerPlayer player = holding(ZeldaItems.BLIZZARD_ROD.get(), 0.5, 0.5);
        ItemStack rod = use(player);
        // The blizzard rod fires three ice shots where the ice rod fires one, and its counter
        // reads 3.
        assertEquals(3, all(IceProjectile.class).size());
        assertEquals(3, rod.m_41773_());
        TestWorld.tick(level, 40);
        // 40 ticks is inside the 45-tick cooldown named in the message. Likewise, 20 ticks is
        // inside the hurricane rod's 30 below.
        assertTrue(player.m_36335_().m_41519_(rod.m_41720_()), "blizzard's own 45-tick cooldown");

        ServerPlayer flyer = holding(ZeldaItems.HURRICANE_ROD.get(), 20.5, 0.5);
        ItemStack hurricaneRod = use(flyer);
        // The hurricane launch is 1.7 upward, against the tornado rod's 1.3.
        assertEquals(1.7, flyer.m_20184_().f_82480_, 1.0E-6);
        assertEquals(2, hurricaneRod.m_41773_());
        TestWorld.tick(level, 20);
        assertTrue(flyer.m_36335_().m_41519_(hurricaneRod.m_41720_()), "hurricane's own 30-tick cooldown");
    }

    @Test
    void rodsAreEnchantedOnceOnTheirFlame() {
        // Each row pairs a rod with the flame block that enchants it.
        Object[][] cases = {
                {ZeldaItems.FIRE_ROD.get(), ZeldaBlocks.POWER_FLAME.get()},
                {ZeldaItems.ICE_ROD.get(), ZeldaBlocks.WISDOM_FLAME.get()},
                {ZeldaItems.INFERNO_ROD.get(), ZeldaBlocks.POWER_FLAME.get()},
                {ZeldaItems.TORNADO_ROD.get(), ZeldaBlocks.COURAGE_FLAME.get()}};
        // The flame sits at z 3 on the floor, three blocks in front of the player.
        BlockPos flame = new BlockPos(0, 61, 3);
        for (Object[] c : cases) {
            ServerPlayer player = holding((Item) c[0], 0.5, 0.5);
            level.m_46597_(flame, ((Block) c[1]).m_49966_());
            UseOnContext click = new UseOnContext(player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(new Vec3(0.5, 61.0, 3.5), Direction.UP, flame, false));
            ItemStack rod = player.m_21120_(InteractionHand.MAIN_HAND);
            assertEquals(InteractionResult.SUCCESS, rod.m_41720_().m_6225_(click));
            // The same click is applied twice and both succeed. The enchantment level is still 1,
            // and the list holds one entry, so the second click adds nothing.
            assertEquals(InteractionResult.SUCCESS, rod.m_41720_().m_6225_(click));
            assertEquals(1, rod.getEnchantmentLevel(Enchantments.f_44962_), c[0] + " " + c[1]);
            // Type 10 is the NBT compound tag type, so this counts the compound entries in the
            // Enchantments list.
            assertEquals(1, rod.m_41783_().m_128437_("Enchantments", 10).size(), c[0] + " enchanted more than once");
        }
        // A mismatched pair: a fire rod used on a wisdom flame must come away with no
        // enchantments.
        ServerPlayer player = holding(ZeldaItems.FIRE_ROD.get(), 0.5, 0.5);
        level.m_46597_(flame, ZeldaBlocks.WISDOM_FLAME.get().m_49966_());
        ItemStack rod = player.m_21120_(InteractionHand.MAIN_HAND);
        rod.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 61.0, 3.5), Direction.UP, flame, false)));
        assertTrue(rod.getAllEnchantments().isEmpty(), "the fire rod takes nothing from a wisdom flame");
    }
}
