package com.lannovia.zeldamod.entity.mobs.hostile.bokoblin;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * The red bokoblin: the moblin's code and stats, holding its spawn weapon from spawn on.
 */
public class BokoblinEntity extends MoblinEntity {
    public BokoblinEntity(EntityType<? extends Monster> entity, Level world) {
        super(entity, world);
    }

    /**
     * Runs at spawn through the moblin's finalize step; the weapon goal is picked again for the
     * new weapon.
     */
    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        // The moblin's spawn equipment runs first. The main hand is then overwritten with
        // createSpawnWeapon's item.
        super.m_213945_(pRandom, pDifficulty);
        this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon());
        // Must follow the hand change, or the goal would be chosen for the moblin's weapon.
        this.reassessWeaponGoal();
    }

    public ItemStack createSpawnWeapon() {
        // A new stack on each call, so no two bokoblins share one.
        return new ItemStack(Items.f_42425_);
    }
}
