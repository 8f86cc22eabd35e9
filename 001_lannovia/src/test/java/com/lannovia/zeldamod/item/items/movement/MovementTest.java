/*
 * Tests the movement items in a shared level. holding puts a single sand block under the given x
 * and spawns a player holding the item there. Setups that must not meet are spread far apart along
 * x, at 0, 10, 100, 200 and 300. Most checks use the item, run some ticks and compare position,
 * velocity, effects or counters. The deku leaf and glider tests share glidesDownWithoutFallDamage
 * for their in-air half.
 */
package com.lannovia.zeldamod.item.items.movement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.projectile.magic.GustProjectile;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MovementTest {
    private final ServerLevel level = TestWorld.level();

    /** A player at (x, y, 0.5) above a sand block at y 63, holding the item in the main hand. */
    private ServerPlayer holding(Item item, double x, double y) {
        // Math.floor rather than a plain cast picks the block under negative x too: for x -0.5,
        // floor gives -1, where a cast would give 0.
        level.m_46597_(new BlockPos((int) Math.floor(x), 63, 0), Blocks.f_49992_.m_49966_());
        ServerPlayer player = TestWorld.player(level, x, y, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    @Test
    void ascendUnderACeilingLiftsThePlayerTenOnRelease() {
        // Far from the world origin: the ceiling ray runs above the player.
        ServerPlayer player = holding(ZeldaItems.ASCEND.get(), 100.5, 64);
        // The ceiling sits at y 68, four blocks above the feet at 64.
        level.m_46597_(new BlockPos(100, 68, 0), Blocks.f_49992_.m_49966_());
        ZeldaItems.ASCEND.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        TestWorld.tick(level, 5);
        player.m_5810_();
        // On release the feet land at exactly 74.0, ten above the start and above the ceiling
        // block at 68.
        assertEquals(74.0, player.m_20186_(), 1.0E-6);

        ServerPlayer blocked = holding(ZeldaItems.ASCEND.get(), 200.5, 64);
        level.m_46597_(new BlockPos(200, 68, 0), Blocks.f_49992_.m_49966_());
        // A second block at y 75, in the head space above a landing at 74, stops the use from
        // starting.
        level.m_46597_(new BlockPos(200, 75, 0), Blocks.f_49992_.m_49966_());
        ZeldaItems.ASCEND.get().m_7203_(level, blocked, InteractionHand.MAIN_HAND);
        assertFalse(blocked.m_6117_());

        // Air where the head would be, but a block where the feet would land.
        ServerPlayer underFeet = holding(ZeldaItems.ASCEND.get(), 300.5, 64);
        level.m_46597_(new BlockPos(300, 68, 0), Blocks.f_49992_.m_49966_());
        // y 74 is exactly where the feet would land, so the same ceiling now leads to a refusal.
        level.m_46597_(new BlockPos(300, 74, 0), Blocks.f_49992_.m_49966_());
        ZeldaItems.ASCEND.get().m_7203_(level, underFeet, InteractionHand.MAIN_HAND);
        assertFalse(underFeet.m_6117_());
    }

    /** Uses the item 6 blocks above the floor; after 40 ticks the player has sunk 2 blocks at most, then lands unhurt. */
    private void glidesDownWithoutFallDamage(Item item) {
        // Feet at y 70 are six blocks above the top of the sand at 63.
        ServerPlayer player = holding(item, 0.5, 70);
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        TestWorld.tick(level, 40);
        // The player may sink at most two blocks in 40 ticks, so y must stay above 68.
        assertTrue(player.m_20186_() > 68.0, "fell to " + player.m_20186_());
        TestWorld.tick(level, 200);
        assertTrue(player.m_20096_());
        // Full health after landing means the fall did no damage.
        assertEquals(player.m_21233_(), player.m_21223_());
    }

    @Test
    void dekuLeafBlowsAGustOnTheGroundAndGlidesInTheAir() {
        ServerPlayer player = holding(ZeldaItems.DEKU_LEAF.get(), 0.5, 64);
        // One tick first so the player is on the sand, where the leaf blows a gust instead of
        // gliding.
        TestWorld.tick(level, 1);
        ZeldaItems.DEKU_LEAF.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(level.getAllEntities().stream().anyMatch(GustProjectile.class::isInstance));
        assertTrue(player.m_36335_().m_41519_(ZeldaItems.DEKU_LEAF.get()));
        // The gust path must not leave the leaf in use.
        assertFalse(player.m_6117_());

        glidesDownWithoutFallDamage(ZeldaItems.DEKU_LEAF.get());
    }

    @Test
    void gliderGlidesOnlyInTheAir() {
        ServerPlayer player = holding(ZeldaItems.GLIDER.get(), 0.5, 64);
        TestWorld.tick(level, 1);
        ZeldaItems.GLIDER.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // On the ground the glider does not start being held.
        assertFalse(player.m_6117_());

        glidesDownWithoutFallDamage(ZeldaItems.GLIDER.get());
    }

    @Test
    void heldFeatherGivesJumpBoostAndClearsFallDistanceMoreWithPegasusBoots() {
        ServerPlayer player = holding(ZeldaItems.FEATHER.get(), 0.5, 100);
        player.m_20242_(true);
        // f_19789_ is set to 10 so that a single tick shows the feather bringing it to zero.
        player.f_19789_ = 10.0F;
        TestWorld.tick(level, 1);
        // The feather alone gives amplifier 1, and adding the boots below raises it to 3.
        assertEquals(1, player.getEffect(MobEffects.f_19603_).getAmplifier());
        assertEquals(0.0F, player.f_19789_);

        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ZeldaItems.PEGASUS_BOOTS.get()));
        TestWorld.tick(level, 1);
        assertEquals(3, player.getEffect(MobEffects.f_19603_).getAmplifier());
    }

    @Test
    void scalesDashInWaterAndGiveWaterBreathingWhenHeld() {
        // A water column from y 64 to 66 at block (0, 0) surrounds a player placed at (0.5, 64,
        // 0.5).
        for (int y = 64; y <= 66; y++) {
            level.m_46597_(new BlockPos(0, y, 0), Blocks.f_49990_.m_49966_());
        }
        Item silver = ZeldaItems.SILVER_SCALE.get();
        Item golden = ZeldaItems.GOLDEN_SCALE.get();
        ServerPlayer swimmer = holding(silver, 0.5, 64);
        TestWorld.tick(level, 1);
        silver.m_7203_(level, swimmer, InteractionHand.MAIN_HAND);
        // The silver scale sets z velocity to 1.75 and the golden scale to 2.25, both checked to
        // 1.0E-4.
        assertEquals(1.75, swimmer.m_20184_().f_82481_, 1.0E-4);
        assertEquals(3, swimmer.m_21205_().m_41773_());
        assertTrue(swimmer.m_36335_().m_41519_(silver));

        // Velocity is reset so that the golden reading is not added on top of the silver one.
        swimmer.m_20256_(Vec3.ZERO);
        swimmer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(golden));
        golden.m_7203_(level, swimmer, InteractionHand.MAIN_HAND);
        assertEquals(2.25, swimmer.m_20184_().f_82481_, 1.0E-4);
        assertEquals(5, swimmer.m_21205_().m_41773_());

        // At x 10.5 there is no water, so the scale changes neither velocity nor the stack's
        // counter.
        ServerPlayer dry = holding(silver, 10.5, 64);
        silver.m_7203_(level, dry, InteractionHand.MAIN_HAND);
        assertEquals(0.0, dry.m_20184_().f_82481_);
        assertEquals(0, dry.m_21205_().m_41773_());
        TestWorld.tick(level, 1);
        // Main hand alone gives a duration of 90. Adding the golden scale in the off hand gives
        // 185 one tick later.
        assertEquals(90, dry.getEffect(MobEffects.f_19608_).getDuration());
        dry.m_21008_(InteractionHand.OFF_HAND, new ItemStack(golden));
        TestWorld.tick(level, 1);
        assertEquals(185, dry.getEffect(MobEffects.f_19608_).getDuration());
    }
}
