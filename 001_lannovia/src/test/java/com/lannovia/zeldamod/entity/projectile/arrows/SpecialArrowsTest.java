/*
 * Drives the mod's special arrows through a live test level. shoot() makes the archer fire
 * whatever arrow item sits in its off hand. flown() spawns an arrow entity directly, with no bow.
 * damageAfterFlight() measures what a 200-health target five blocks ahead in +z lost. Each test
 * builds targets with target(), fires, ticks a little and checks damage, effects, the shot's
 * entity type or changed blocks. Each target is removed after its measurement, so a later shot in
 * the same test cannot hit an old target.
 */
package com.lannovia.zeldamod.entity.projectile.arrows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.function.Supplier;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class SpecialArrowsTest {
    /**
     * All four types are built with the same constructor arguments. They differ only in the mob
     * factory and the final name string.
     */
    private static final EntityType<Pig> PIG = new EntityType<>(Pig::new, MobCategory.CREATURE, 1.0F, 3.0F, false, "pig");
    private static final EntityType<Warden> WARDEN = new EntityType<>(Warden::new, MobCategory.MONSTER, 1.0F, 3.0F, false, "warden");
    private static final EntityType<WitherBoss> WITHER = new EntityType<>(WitherBoss::new, MobCategory.MONSTER, 1.0F, 3.0F, false, "wither");
    private static final EntityType<IronGolem> GOLEM = new EntityType<>(IronGolem::new, MobCategory.MISC, 1.0F, 3.0F, false, "iron_golem");

    /**
     * JUnit creates a new test instance for each test method by default, so these fields are
     * evaluated again before every test.
     */
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer archer = TestWorld.player(level, 0.5, 100, 0.5);

    /** Draws a bow for a second with one arrow of the item in the off hand, lets go, returns the arrow shot (+z). */
    private AbstractArrow shoot(Item arrow) {
        return shoot(arrow, new ItemStack(Items.f_42411_));
    }

    private AbstractArrow shoot(Item arrow, ItemStack bow) {
        // The archer is set up again on each call: the given bow goes in the main hand, a single
        // arrow of the item goes in the off hand, and the bow item is then used from the main
        // hand.
        archer.m_20242_(true);
        archer.m_21008_(InteractionHand.MAIN_HAND, bow);
        archer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(arrow));
        Items.f_42411_.m_7203_(level, archer, InteractionHand.MAIN_HAND);
        // These twenty ticks are the second of drawing that comes before the release on the next
        // line.
        TestWorld.tick(level, 20);
        archer.m_5810_();
        // The lone arrow in the off hand must be gone after the release, which shows the shot drew
        // from it.
        assertTrue(archer.m_21206_().m_41619_(), "the arrow was not used");
        // Returns the first arrow found anywhere in the level. A caller that needs the new arrow
        // must have removed earlier ones, as the first test does after each shot.
        return (AbstractArrow) level.getAllEntities().stream().filter(AbstractArrow.class::isInstance).findFirst().orElseThrow();
    }

    private <T extends LivingEntity> T target(EntityType<T> type) {
        T target = type.m_20615_(level);
        // The target is placed at z 5.5, five blocks ahead of the archer along +z, where both
        // shoot() and flown() send their arrows.
        target.m_6027_(0.5, 100, 5.5);
        target.m_20242_(true);
        // Both the maximum and the current health are set to 200, so a strong hit does not kill
        // the target and the damage can be read as 200 minus what is left.
        target.getAttribute(Attributes.f_22276_).setBaseValue(200.0D);
        target.m_21153_(200.0F);
        level.m_7967_(target);
        return target;
    }

    private float hitWith(Supplier<Item> arrow, LivingEntity target) {
        return hitWith(arrow, new ItemStack(Items.f_42411_), target);
    }

    private float hitWith(Supplier<Item> arrow, ItemStack bow, LivingEntity target) {
        shoot(arrow.get(), bow);
        return damageAfterFlight(target);
    }

    /** Lets the arrow in flight reach the target, takes the target away and returns the damage it took. */
    private float damageAfterFlight(LivingEntity target) {
        // Three ticks are enough for flown()'s arrow, which starts two blocks short of the target
        // and covers 1.5 a tick.
        TestWorld.tick(level, 3);
        target.m_146870_();
        // For example, a target left with 140 health gives 60.
        return 200.0F - target.m_21223_();
    }

    @Test
    void eachArrowItemShootsItsOwnArrowAndTheStuckIceArrowPicksUpAsItself() {
        // Pairs each arrow item with the entity type its shot must have.
        Map<Supplier<Item>, Supplier<? extends EntityType<?>>> arrows = Map.of(
                ZeldaItems.ANCIENT_ARROW, ModEntityTypes.ANCIENT_ARROW, ZeldaItems.BOMB_ARROW, ModEntityTypes.BOMB_ARROW,
                ZeldaItems.FIRE_ARROW, ModEntityTypes.FIRE_ARROW, ZeldaItems.ICE_ARROW, ModEntityTypes.ICE_ARROW,
                ZeldaItems.LIGHT_ARROW, ModEntityTypes.LIGHT_ARROW, ZeldaItems.SHOCK_ARROW, ModEntityTypes.SHOCK_ARROW);
        arrows.forEach((item, type) -> {
            AbstractArrow arrow = shoot(item.get());
            assertEquals(type.get(), arrow.m_6095_());
            // Removing each arrow stops shoot() from finding it again on the next pass. Because of
            // this, the Map's iteration order does not matter.
            arrow.m_146870_();
        });

        // The ice arrow sticks in the wall it hits; its archer walks up to it and picks it up.
        level.m_46597_(new BlockPos(0, 101, 4), Blocks.f_49992_.m_49966_());
        // The wall block at (0, 101, 4) sits in the flight path. The twenty ticks give the arrow
        // time to reach it and stop there.
        shoot(ZeldaItems.ICE_ARROW.get());
        TestWorld.tick(level, 20);
        // Moving the archer to z 3.0 puts it beside the stuck arrow, and one tick is all the time
        // given for the pickup.
        archer.m_6027_(0.5, 100, 3.0);
        TestWorld.tick(level, 1);
        // shoot() already proved the off hand empty, so a count of one can only come from the
        // pickup giving back the ice arrow item itself.
        assertEquals(1, archer.m_150109_().countItem(ZeldaItems.ICE_ARROW.get()), "picked up as another item");
    }

    @Test
    void ancientHitsHardAndLightHarderOnBosses() {
        // An ancient arrow must take at least 50 of the pig's 200 health in one shot.
        assertTrue(hitWith(ZeldaItems.ANCIENT_ARROW, target(PIG)) >= 50.0F);
        float onPig = hitWith(ZeldaItems.LIGHT_ARROW, target(PIG));
        float onWarden = hitWith(ZeldaItems.LIGHT_ARROW, target(WARDEN));
        assertTrue(onWarden > onPig, onWarden + " on a warden, " + onPig + " on a pig");
    }

    /** An uncritical arrow of the type, the archer's, flying +z at 1.5 a tick into the target; the damage it does. */
    private float flown(EntityType<? extends AbstractArrow> type, LivingEntity target) {
        // The arrow is set up without a bow. The archer is only its owner, it starts at z 3.5 two
        // blocks before the target, and it is given velocity 1.5 along +z. No draw strength or bow
        // enchantment can change the damage.
        AbstractArrow arrow = type.m_20615_(level);
        arrow.m_5602_(archer);
        arrow.m_6027_(0.5, 101, 3.5);
        arrow.m_20256_(new Vec3(0, 0, 1.5));
        level.m_7967_(arrow);
        return damageAfterFlight(target);
    }

    @Test
    void theBonusOnBossesAndGolemsLandsInFullAfterTheArrowHit() {
        // Each pair fires the same arrow type at a pig and at a bonus target, and the differences
        // must be exact: 10 for ancient on a wither, 50 for light on a warden, 10 for shock on a
        // golem. Health is read only after three ticks, so a bonus applied after the hit must land
        // within them.
        float onPig = flown(ModEntityTypes.ANCIENT_ARROW.get(), target(PIG));
        assertEquals(onPig + 10.0F, flown(ModEntityTypes.ANCIENT_ARROW.get(), target(WITHER)));
        onPig = flown(ModEntityTypes.LIGHT_ARROW.get(), target(PIG));
        assertEquals(onPig + 50.0F, flown(ModEntityTypes.LIGHT_ARROW.get(), target(WARDEN)));
        onPig = flown(ModEntityTypes.SHOCK_ARROW.get(), target(PIG));
        assertEquals(onPig + 10.0F, flown(ModEntityTypes.SHOCK_ARROW.get(), target(GOLEM)));
    }

    @Test
    void aShotArrowKeepsTheBonusOfAPowerBow() {
        float plain = hitWith(ZeldaItems.SHOCK_ARROW, target(PIG));
        ItemStack bow = new ItemStack(Items.f_42411_);
        // The bow is enchanted with Enchantments.f_44988_ at level 5, which the failure message
        // calls Power V. Both shots go at fresh pig targets.
        bow.m_41663_(Enchantments.f_44988_, 5);
        float powered = hitWith(ZeldaItems.SHOCK_ARROW, bow, target(PIG));
        assertTrue(powered > plain, powered + " with Power V, " + plain + " without");
    }

    @Test
    void fireBurnsAndIceFreezes() {
        Pig burnt = target(PIG);
        hitWith(ZeldaItems.FIRE_ARROW, burnt);
        assertTrue(burnt.m_6060_());
        Pig frozen = target(PIG);
        hitWith(ZeldaItems.ICE_ARROW, frozen);
        // Ice must leave m_146888_ above zero and must not trip the m_6060_ check that the fire
        // arrow satisfies.
        assertTrue(frozen.m_146888_() > 0);
        assertFalse(frozen.m_6060_());
    }

    @Test
    void shockArrowCallsLightningInTheRainAndBombArrowBreaksBombBlocks() {
        BlockPos wall = new BlockPos(0, 101, 4);
        // The weather is set through m_8606_ for the rain case. The f_49992_ block at (0, 101, 4)
        // gives the arrow something to hit.
        level.m_8606_(0, 6000, true, false);
        level.m_46597_(wall, Blocks.f_49992_.m_49966_());
        shoot(ZeldaItems.SHOCK_ARROW.get());
        TestWorld.tick(level, 2);
        // Any lightning bolt in the level within two ticks of the shot passes.
        assertTrue(level.getAllEntities().stream().anyMatch(LightningBolt.class::isInstance));

        // The wall is swapped for f_50224_, and the bomb arrow must leave air there two ticks
        // after its release.
        level.m_46597_(wall, Blocks.f_50224_.m_49966_());
        shoot(ZeldaItems.BOMB_ARROW.get());
        TestWorld.tick(level, 2);
        assertTrue(level.m_8055_(wall).isAir());
    }
}
