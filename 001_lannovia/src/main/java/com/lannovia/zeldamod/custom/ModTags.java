/*
 * Holds tag keys grouped by registry: blocks, items and entity types. Each nested class has its
 * own private tag helper, which builds a key in the mod's namespace for that class's registry
 * only. A key only names a tag. Which blocks, items or entities belong to it comes from tag data
 * loaded at runtime, and a tag with no data matches nothing.
 */
package com.lannovia.zeldamod.custom;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> BOMB = tag("bomb");
        public static final TagKey<Block> BURN = tag("burn");
        public static final TagKey<Block> CLAWSHOT = tag("clawshot");
        public static final TagKey<Block> DEMON = tag("demon");
        public static final TagKey<Block> FLAME = tag("flame");
        public static final TagKey<Block> HAMMER = tag("hammer");
        public static final TagKey<Block> HOOKSHOT = tag("hookshot");
        public static final TagKey<Block> STAMINA_FRUIT = tag("stamina_fruit");
        public static final TagKey<Block> SWORD_BEAM = tag("sword_beam");

        /**
         * E.g. tag("bomb") gives the block tag key zeldamod:bomb. The registry key passed first
         * makes it a block tag, so an item tag with the same path is a different key.
         */
        private static TagKey<Block> tag(String name) {
            return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(ZeldaMod.MOD_ID, name));
        }
    }

    public static class Items {
        public static final TagKey<Item> BOMBS = tag("bombs");
        public static final TagKey<Item> BROKEN_SWORDS = tag("broken_swords");
        public static final TagKey<Item> GLOOM_WEAPONS = tag("gloom_weapons");
        public static final TagKey<Item> HAMMERS = tag("hammers");
        public static final TagKey<Item> PHANTOM_FUEL = tag("phantom_fuel");
        public static final TagKey<Item> RUPEES = tag("rupees");
        public static final TagKey<Item> SEEDS = tag("seeds");
        public static final TagKey<Item> SHOVEL_ITEMS = tag("shovel_items");
        public static final TagKey<Item> SPIN_ATTACK_SWORDS = tag("spin_attack_swords");
        public static final TagKey<Item> TRANSFORMING_SWORDS = tag("transforming_swords");

        /**
         * Same pattern in the item registry: tag("rupees") gives the item tag key zeldamod:rupees.
         */
        private static TagKey<Item> tag(String name) {
            return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(ZeldaMod.MOD_ID, name));
        }
    }

    public static class Entities {
        public static final TagKey<EntityType<?>> BUGS = tag("bugs");
        public static final TagKey<EntityType<?>> CHUCHU_FIRE = tag("chuchu_fire");
        public static final TagKey<EntityType<?>> EVIL = tag("evil");
        public static final TagKey<EntityType<?>> UNDEAD = tag("undead");

        private static TagKey<EntityType<?>> tag(String name) {
            // The EntityType<?> wildcard lets one key cover entity types of any entity class, e.g.
            // tag("evil") gives zeldamod:evil.
            return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(ZeldaMod.MOD_ID, name));
        }
    }
}
