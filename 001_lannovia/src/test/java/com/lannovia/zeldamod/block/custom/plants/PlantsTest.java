package com.lannovia.zeldamod.block.custom.plants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * Covers the plant blocks: deku flowers that soften falls or give jump boost, bomb barrels and
 * bomb flowers that blow up and set each other off, and heart flowers and stamina fruit that hand
 * out a boon once and then recharge. Placed blocks are driven by direct m_6227_ calls through top,
 * and by arrows, explosions, fire and ticks. A new level per test keeps the blasts of one test
 * away from the others.
 */
class PlantsTest {
    private final ServerLevel level = TestWorld.level();

    /**
     * Builds a hit aimed at the block above pos, on its UP face, as when a player clicks the top
     * of pos.
     */
    private static BlockHitResult top(BlockPos pos) {
        return new BlockHitResult(Vec3.m_82539_(pos.m_7494_()), Direction.UP, pos, false);
    }

    /**
     * True when the state at pos is Blocks.f_50016_.
     */
    private boolean isAir(BlockPos pos) {
        return level.m_8055_(pos).m_60713_(Blocks.f_50016_);
    }

    @Test
    void dekuFlowerBreaksTheFallAndSlowsTheLandingAndTheBlueOneGivesJumpBoost() {
        // A flower and a plain f_49992_ block at the same height, 4 blocks apart, give a fall with
        // the flower and one without it.
        level.m_46597_(new BlockPos(0, 64, 0), ZeldaBlocks.DEKU_FLOWER.get().m_49966_());
        level.m_46597_(new BlockPos(4, 64, 0), Blocks.f_49992_.m_49966_());
        // Both players start 10 blocks above the blocks they fall onto.
        ServerPlayer onFlower = TestWorld.player(level, 0.5, 74, 0.5);
        ServerPlayer onSand = TestWorld.player(level, 4.5, 74, 0.5);
        // Stops on the tick the flower player lands, at most 40 ticks, so the velocities below are
        // measured on landing.
        for (int i = 0; i < 40 && !onFlower.m_20096_(); i++) {
            level.tick();
        }
        assertTrue(onFlower.m_20096_() && onSand.m_20096_());
        // The flower player keeps full health while the other player takes fall damage.
        assertEquals(onFlower.m_21233_(), onFlower.m_21223_());
        assertTrue(onSand.m_21223_() < onSand.m_21233_());
        // The flower keeps 40 % of the fall speed on landing; sand stops it.
        assertTrue(onFlower.m_20184_().f_82480_ < onSand.m_20184_().f_82480_ - 0.1D);

        level.m_46597_(new BlockPos(8, 64, 0), ZeldaBlocks.BLUE_DEKU_FLOWER.get().m_49966_());
        // At y 64.3 the player starts inside the blue flower's block, so two ticks apply the
        // effect.
        ServerPlayer onBlue = TestWorld.player(level, 8.5, 64.3, 0.5);
        TestWorld.tick(level, 2);
        // The amplifier is 3, so the effect is level 4.
        assertEquals(3, onBlue.getEffect(MobEffects.f_19603_).getAmplifier());
    }

    /** Also covers the bomb flowers that BOMB_SEEDS plant. */
    @Test
    void litBombPlantsAndBarrelsExplodeAndSetOffTheOthersNear() {
        BlockPos barrel = new BlockPos(0, 64, 0);
        BlockPos wild = new BlockPos(3, 64, 0);
        level.m_46597_(barrel, ZeldaBlocks.BOMB_BARREL.get().m_49966_());
        level.m_46597_(wild, ZeldaBlocks.WILD_BOMB_FLOWER.get().m_49966_());
        // The lighter stands 40 blocks away, outside the blast; the near player stands about 3
        // blocks from both bombs.
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 40.5);
        ServerPlayer near = TestWorld.player(level, 3.5, 64, 3.5);
        // The held item is what lights the barrel in the m_6227_ call below.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42409_));
        BlockState state = level.m_8055_(barrel);
        state.m_60734_().m_6227_(state, level, barrel, player, InteractionHand.MAIN_HAND, top(barrel));
        // Both blocks are gone, so the barrel's blast set off the wild flower 3 blocks away.
        assertTrue(isAir(barrel) && isAir(wild));
        // The lighting item takes 1 damage from the single use.
        assertEquals(1, player.m_21205_().m_41773_());
        assertTrue(near.m_21223_() < near.m_21233_());

        // Bomb seeds plant bomb flowers on farmland; an arrow sets one off and the one 2 away with it.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.BOMB_SEEDS.get(), 2));
        // Plants at x 30 and 32, 2 apart, each on a fresh f_50093_ block, with the seeds used on
        // its top face.
        for (int x : new int[]{30, 32}) {
            BlockPos soil = new BlockPos(x, 63, 0);
            level.m_46597_(soil, Blocks.f_50093_.m_49966_());
            player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, top(soil)));
            assertTrue(level.m_8055_(soil.m_7494_()).m_60713_(ZeldaBlocks.BOMBFLOWER.get()));
        }
        // This arrow has no owner, unlike the jar test, and starts 2 blocks above the flower at x
        // 30, falling.
        Arrow arrow = new Arrow(level, 30.5, 66.5, 0.5);
        arrow.m_20334_(0, -1, 0);
        level.m_7967_(arrow);
        TestWorld.tick(level, 3);
        assertTrue(isAir(new BlockPos(30, 64, 0)) && isAir(new BlockPos(32, 64, 0)));
        // The arrow has been removed after the hit.
        assertTrue(arrow.m_213877_());

        // A blast sets a barrel off: its own blast reaches further than the first.
        BlockPos second = new BlockPos(60, 64, 0);
        level.m_46597_(second, ZeldaBlocks.BOMB_BARREL.get().m_49966_());
        ServerPlayer far = TestWorld.player(level, 66.5, 64, 0.5);
        // A power-2 blast centred on the second barrel; the far player stands 6.5 blocks from that
        // centre and still loses health.
        level.m_254849_(null, 60, 64, 0, 2.0F, Level.ExplosionInteraction.MOB);
        assertTrue(isAir(second));
        assertTrue(far.m_21223_() < far.m_21233_());

        // Fire beside a wild bomb flower sets it off, sooner or later.
        BlockPos flower = new BlockPos(90, 64, 0);
        // Ground blocks under both the flower and the neighbour spot, so the flower and the
        // f_50083_ block beside it both have support.
        level.m_46597_(flower.m_7495_(), Blocks.f_49992_.m_49966_());
        level.m_46597_(flower.m_7495_().m_122029_(), Blocks.f_49992_.m_49966_());
        level.m_46597_(flower, ZeldaBlocks.WILD_BOMB_FLOWER.get().m_49966_());
        level.m_46597_(flower.m_122029_(), Blocks.f_50083_.m_49966_());
        ServerPlayer byFire = TestWorld.player(level, 90.5, 64, 2.5);
        byFire.m_20242_(true);
        // 400 ticks because setting off by fire is random and can take a while.
        TestWorld.tick(level, 400);
        assertTrue(isAir(flower));
        assertTrue(byFire.m_21223_() < byFire.m_21233_());

        // A lit flower blasts once: it is gone before its own blast could set it off again.
        BlockPos lone = new BlockPos(120, 64, 0);
        level.m_46597_(lone, ZeldaBlocks.WILD_BOMB_FLOWER.get().m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42409_));
        // Counts EXPLODE events already recorded, so the check below only counts new ones.
        long blasts = level.gameEvents.stream().filter(GameEvent.EXPLODE::equals).count();
        BlockState lit = level.m_8055_(lone);
        lit.m_60734_().m_6227_(lit, level, lone, player, InteractionHand.MAIN_HAND, top(lone));
        // Exactly one more: a second blast from the same flower would raise the count by two.
        assertEquals(blasts + 1, level.gameEvents.stream().filter(GameEvent.EXPLODE::equals).count());
    }

    @Test
    void chargedHeartFlowersAndStaminaFruitGiveTheirBoonOnceThenRecharge() {
        ServerPlayer hurt = TestWorld.player(level, 0.5, 64, 0.5);
        // Starts at 10 health so the +2 heals are visible.
        hurt.m_21153_(10.0F);
        ServerPlayer primo = TestWorld.player(level, 4.5, 64, 0.5);
        ServerPlayer stamina = TestWorld.player(level, 8.5, 64, 0.5);
        Block[] blocks = {ZeldaBlocks.HEART_FLOWER.get(), ZeldaBlocks.PRIMO_HEART_FLOWER.get(), ZeldaBlocks.STAMINA_FRUIT.get()};
        // Three blocks on farmland at x 0, 4 and 8, each forced to POWERED, with a player above
        // each one.
        for (int i = 0; i < 3; i++) {
            level.m_46597_(new BlockPos(4 * i, 63, 0), Blocks.f_50093_.m_49966_());
            level.m_46597_(new BlockPos(4 * i, 64, 0), blocks[i].m_49966_().m_61124_(HeartFlowerBlock.POWERED, true));
        }
        // One tick: 10 becomes 12 for the hurt player, the other two gain their effects, and every
        // block loses POWERED.
        level.tick();
        assertEquals(12.0F, hurt.m_21223_());
        assertTrue(primo.m_21023_(MobEffects.f_19617_));
        assertTrue(stamina.m_21023_(MobEffects.f_19618_));
        for (int i = 0; i < 3; i++) {
            assertFalse(level.m_8055_(new BlockPos(4 * i, 64, 0)).m_61143_(HeartFlowerBlock.POWERED));
        }
        // 20 more ticks give no further heal, because the flower is spent.
        TestWorld.tick(level, 20);
        assertEquals(12.0F, hurt.m_21223_());

        BlockPos pos = new BlockPos(0, 64, 0);
        // Calls m_213898_ directly with the level's random until POWERED comes back, bounded at
        // 500 tries since each try is a chance.
        for (int i = 0; i < 500 && !level.m_8055_(pos).m_61143_(HeartFlowerBlock.POWERED); i++) {
            level.m_8055_(pos).m_60734_().m_213898_(level.m_8055_(pos), level, pos, level.f_46441_);
        }
        level.tick();
        // After recharging, the next tick heals again, from 12 to 14.
        assertEquals(14.0F, hurt.m_21223_());
    }
}
