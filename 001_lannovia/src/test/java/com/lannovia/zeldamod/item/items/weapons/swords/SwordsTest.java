/*
 * Exercises the mod's swords in a test world and checks what they leave behind: beam entities
 * counted across the level, item cooldowns, health, blocks and played sounds. JUnit makes a new
 * instance for each test, so the field initializers for the level and both players run again each
 * time. The target stands six blocks ahead of the swinger along z. The sword flags live in the
 * static Config.SPEC and outlast a test, so defaults() must run after every test.
 */
package com.lannovia.zeldamod.item.items.weapons.swords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.Config;
import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.magic.SwordBeam;
import com.lannovia.zeldamod.entity.projectile.magic.SwordBeam_Evil;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SwordsTest {
    /** A wither: in the UNDEAD tag by its id. */
    private static final EntityType<WitherBoss> WITHER = new EntityType<>(WitherBoss::new, MobCategory.MONSTER, 0.9F, 3.5F, false, "wither");

    static {
        // Runs once when the class loads, before any test; the undead bonus checked in
        // aBeamHurtsTheUndeadTwoMore relies on the wither being registered under this id.
        ForgeRegistries.ENTITY_TYPES.register("wither", WITHER);
    }

    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
    private final ServerPlayer target = TestWorld.player(level, 0.5, 64, 6.5);

    /**
     * Sets every config value whose path equals the given string. A path that matches nothing
     * changes nothing, and a match that is not a BooleanValue fails the cast with
     * ClassCastException.
     */
    static void config(String path, boolean value) {
        for (ForgeConfigSpec.ConfigValue<?> v : Config.SPEC.getValues()) {
            if (v.getPath().equals(path)) ((ForgeConfigSpec.BooleanValue) v).set(value);
        }
    }

    @AfterEach
    void defaults() {
        // Puts back the state the other tests assume, beams on swing and the alternative mode off,
        // whichever flags the finished test flipped.
        config("sword_beams", true);
        config("alternative_sword_beams", false);
    }

    private long beams() {
        // Counts every SwordBeam in the level, so it drops back to zero once a beam has hit and
        // been removed, as the first test checks at its end.
        return level.getAllEntities().stream().filter(e -> e instanceof SwordBeam).count();
    }

    /** A swing, as the game's LivingEntity.swing asks the held stack through Forge's hook. */
    private void swing() {
        player.m_21205_().onEntitySwing(player);
    }

    @Test
    void masterSwordSwingAtFullHealthFiresBeamThatHurtsAndCuts() {
        Item sword = ZeldaItems.MASTER_SWORD.get();
        // The cobweb sits at z 3, between the swinger at z 0.5 and the target at z 6.5, so the
        // beam passes through it on the way.
        BlockPos cobweb = new BlockPos(0, 65, 3);
        level.m_46597_(cobweb, Blocks.f_50033_.m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        swing();
        assertEquals(1, beams());
        assertTrue(player.m_36335_().m_41519_(sword));
        swing();
        assertEquals(1, beams(), "a second beam during the cooldown");
        // Ten ticks give the beam time to cross the six blocks, cut the cobweb and be removed on
        // its hit.
        TestWorld.tick(level, 10);
        assertTrue(level.m_8055_(cobweb).m_60713_(Blocks.f_50016_), "SWORD_BEAM block cut");
        // 20 full health minus the beam's 5 leaves 15, the same base damage the undead test adds 2
        // to.
        assertEquals(15.0F, target.m_21223_());
        assertEquals(0, beams());
    }

    @Test
    void aBeamHurtsTheUndeadTwoMore() {
        WitherBoss wither = WITHER.m_20615_(level);
        wither.m_6027_(0.5, 64, 3.5);
        wither.m_20242_(true);
        level.m_7967_(wither);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.MASTER_SWORD.get()));
        swing();
        TestWorld.tick(level, 10);
        assertEquals(wither.m_21233_() - 7.0F, wither.m_21223_(), "a beam of 5 and 2 for the undead");
    }

    @Test
    void noBeamBelowFullHealthOrWithBeamsOff() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.MASTER_SWORD.get()));
        // 19 is one below the full 20, which is enough to stop the beam.
        player.m_21153_(19.0F);
        swing();
        assertEquals(0, beams());
        // Health goes back to full first, so the second empty count can only come from sword_beams
        // being off.
        player.m_21153_(20.0F);
        config("sword_beams", false);
        swing();
        assertEquals(0, beams());
    }

    @Test
    void alternativeModeFiresOnSneakUse() {
        // Swing beams are turned off, so any beam in this test can come only from the use path.
        config("sword_beams", false);
        config("alternative_sword_beams", true);
        Item sword = ZeldaItems.MASTER_SWORD.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(0, beams(), "fired without sneaking");
        player.m_20124_(Pose.CROUCHING);
        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, beams());
        assertTrue(player.m_36335_().m_41519_(sword));
    }

    @Test
    void evilBeamCallsLightningOnWhatItHits() {
        SwordBeam_Evil beam = ModEntityTypes.SWORD_BEAM2.get().m_20615_(level);
        beam.m_5602_(player);
        beam.m_146884_(player.m_146892_().m_82520_(0, -0.1, 0));
        beam.m_37251_(player, 0.0F, 0.0F, 0.0F, 1.6F, 0.0F);
        level.m_7967_(beam);
        // The bound of 12 is 20 minus the beam's 8; the bolt can only lower health further, so the
        // check uses at most 12 rather than an exact value.
        TestWorld.tick(level, 6);
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof LightningBolt));
        assertTrue(target.m_21223_() <= 12.0F, "beam of 8 and the bolt: " + target.m_21223_());
    }

    @Test
    void goddessSwordChargesReleasesBeamAndBecomesMasterSwordAtItsFlame() {
        Item sword = ZeldaItems.GODDESS_SWORD.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // A 39-tick hold leaves the charge unfinished and a 41-tick hold completes it, so the full
        // charge ends somewhere within those two ticks.
        TestWorld.tick(level, 39);
        player.m_5810_();
        assertEquals(0, beams(), "released before the charge ended");

        sword.m_7203_(level, player, InteractionHand.MAIN_HAND);
        TestWorld.tick(level, 41);
        assertTrue(level.sounds.contains(ModSounds.FINISH_CHARGING.get()));
        player.m_5810_();
        assertEquals(1, beams());
        assertTrue(player.m_36335_().m_41519_(sword));

        // The flame is two blocks ahead. The check afterwards requires the sword to be replaced,
        // not joined, by the Master Sword.
        BlockPos flame = new BlockPos(0, 64, 2);
        level.m_46597_(flame, ZeldaBlocks.COURAGE_FLAME.get().m_49966_());
        TestWorld.useOn(player, flame, Direction.UP);
        assertSame(ZeldaItems.MASTER_SWORD.get(), player.m_21205_().m_41720_());
        assertEquals(0, player.m_150109_().countItem(sword));
    }
}
