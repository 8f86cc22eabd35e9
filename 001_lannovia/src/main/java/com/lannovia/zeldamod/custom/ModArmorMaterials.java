/*
 * Defines four armour materials as enum constants for vanilla's ArmorMaterial interface. A piece's
 * durability is its BASE_DURABILITY entry times the constant's multiplier, and its protection is
 * read from the constant's own array. Both arrays are indexed through index, which maps a piece
 * type to 0 through 3. The name getter prefixes the mod id.
 */
package com.lannovia.zeldamod.custom;

import com.lannovia.zeldamod.ZeldaMod;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The mod's armour materials: the masks, the dark armour, the goron tunic and the pegasus boots.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * MASK and PEGASUS carry identical values, as do DARK and GORON. With multiplier 5, a helmet
     * lasts 11 × 5 = 55 and boots 13 × 5 = 65; with 15, a chestplate lasts 16 × 15 = 240.
     */
    MASK("mask", 5, new int[]{1, 2, 3, 1}, 15, SoundEvents.f_11678_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42454_)),
    DARK("dark", 15, new int[]{2, 5, 6, 2}, 9, SoundEvents.f_11677_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42416_)),
    GORON("goron", 15, new int[]{2, 5, 6, 2}, 9, SoundEvents.f_11677_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42416_)),
    PEGASUS("pegasus", 5, new int[]{1, 2, 3, 1}, 15, SoundEvents.f_11678_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42454_));

    // Durability per piece before the material's multiplier, in the order boots, leggings, chestplate, helmet.
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};

    private final String name;
    private final int durabilityMultiplier;
    // Protection in the order boots, leggings, chestplate, helmet.
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * A supplier, so the Items field inside it is read only when m_6230_ is called, not while the
     * enum constants are built.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue, SoundEvent equipSound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    /**
     * The switch expression must cover every ArmorItem.Type to compile. Its positions must match
     * the order of BASE_DURABILITY and of each protection array, e.g. HELMET gives 3, which reads
     * 11 and, for MASK, protection 1.
     */
    private static int index(ArmorItem.Type type) {
        return switch (type) {
            case BOOTS -> 0;
            case LEGGINGS -> 1;
            case CHESTPLATE -> 2;
            case HELMET -> 3;
        };
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // E.g. DARK leggings: index 1 gives 15, times 15 makes 225.
        return BASE_DURABILITY[index(type)] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // E.g. a DARK chestplate reads index 2 and gets 6.
        return this.protectionAmounts[index(type)];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // E.g. MASK returns "zeldamod:mask".
        return ZeldaMod.MOD_ID + ":" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
