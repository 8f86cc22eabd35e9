/*
 * Tests bokoblins and moblins in a 6 by 6 room made by TestWorld.room. The fight tests tick the
 * level one step at a time until the player loses health or 200 ticks pass, then assert that the
 * player was hurt. Other checks cover a moblin rebuilt from saved NBT with an offhand item, each
 * kind's spawn weapon, picking up a dropped stack into the offhand, and variants that differ
 * between spawns.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.bokoblin;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.mobs.variants.BokoblinVariants;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class BokoblinTest {
    @Test
    void bokoblinsAndTheMoblinFightTheirTarget() {
        // A raw RegistryObject array, so the loop variable's generic type is unchecked. Each type
        // gets a fresh level and room.
        for (RegistryObject<? extends EntityType<? extends MoblinEntity>> type : new RegistryObject[] {ModEntityTypes.RED_BOKOBLIN, ModEntityTypes.MOBLIN}) {
            ServerLevel level = TestWorld.level();
            TestWorld.room(level, 6, 6);
            ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
            TestWorld.mob(level, type.get(), 4.5, 64, 0.5);
            // The loop stops at the first damage, so 200 ticks is only an upper bound.
            for (int i = 0; i < 200 && player.m_21223_() == player.m_21233_(); i++) {
                level.tick();
            }
            assertTrue(player.m_21223_() < player.m_21233_(), type.getId() + " never hit the player");
        }
    }

    @Test
    void aMoblinHoldingAPickedUpBowStillFightsAfterAReload() {
        ServerLevel level = TestWorld.level();
        TestWorld.room(level, 6, 6);
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        MoblinEntity saved = TestWorld.mob(level, ModEntityTypes.MOBLIN.get(), 4.5, 64, 0.5);
        // The offhand item is set before saving, so it is written into the tag.
        saved.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42411_));
        CompoundTag tag = saved.saveWithoutId(new CompoundTag());
        // The original is discarded so that only the reloaded moblin can hit the player.
        saved.m_146870_();
        MoblinEntity mob = ModEntityTypes.MOBLIN.get().m_20615_(level);
        // The tag is loaded before the entity is added to the level, so the moblin enters the
        // level already holding the saved item.
        mob.load(tag);
        level.m_7967_(mob);
        for (int i = 0; i < 200 && player.m_21223_() == player.m_21233_(); i++) {
            level.tick();
        }
        assertTrue(player.m_21223_() < player.m_21233_(), "the reloaded moblin never hit the player");
    }

    @Test
    void bokoblinsHoldTheirSpawnWeaponPickUpItemsAndComeInVariants() {
        ServerLevel level = TestWorld.level();
        TestWorld.room(level, 6, 6);
        BokoblinEntity red = TestWorld.mob(level, ModEntityTypes.RED_BOKOBLIN.get(), 0.5, 64, 0.5);
        assertSame(Items.f_42425_, red.m_21205_().m_41720_());
        WhiteBokoblinEntity white = TestWorld.mob(level, ModEntityTypes.WHITE_BOKOBLIN.get(), 0.5, 64, -3.5);
        // A white bokoblin spawns holding one of two items, so either one passes.
        assertTrue(white.m_21205_().m_150930_(Items.f_42386_) || white.m_21205_().m_150930_(Items.f_42411_));

        // Three items are dropped four blocks from the red bokoblin. The loop below waits up to
        // 400 ticks while its offhand slot is still empty.
        level.m_7967_(new ItemEntity(level, 4.5, 64, 0.5, new ItemStack(Items.f_42404_, 3)));
        for (int i = 0; i < 400 && red.m_21206_().m_41619_(); i++) {
            level.tick();
        }
        assertSame(Items.f_42404_, red.m_21206_().m_41720_());

        Set<BokoblinVariants> variants = new HashSet<>();
        // Twenty moblins spawned at the same spot. Seeing more than one variant shows the variant
        // is chosen per spawn and not fixed.
        for (int i = 0; i < 20; i++) {
            variants.add(TestWorld.mob(level, ModEntityTypes.MOBLIN.get(), 0.5, 64, 3.5).getVariant());
        }
        assertTrue(variants.size() > 1);
    }
}
