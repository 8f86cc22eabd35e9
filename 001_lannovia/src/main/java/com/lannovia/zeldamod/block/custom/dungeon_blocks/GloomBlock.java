/*
 * Defines a block that, whenever m_141947_ runs for a living non-Monster entity while
 * pLevel.f_46443_ is false, gives it the mod's GLOOM effect for 45 ticks on roughly one call in
 * ten.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import com.lannovia.zeldamod.effect.ModEffects;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class GloomBlock extends Block {
    public GloomBlock(Properties pProperties) {
        super(pProperties);
    }

    public static final Map<String, Integer> damageTimer = new HashMap<>();
    public static final Map<String, Integer> healTimer = new HashMap<>();

    /**
     * Runs for each entity stepping on the block. Only living non-monsters without GLOOM can be
     * affected, and only while pLevel.f_46443_ is false.
     */
    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        if (!pLevel.f_46443_) {
            if (pEntity instanceof LivingEntity livingentity) {
                if (!(livingentity instanceof Monster)) {
                    if (!livingentity.m_21023_(ModEffects.GLOOM.get())) {
                        // A fresh Random is made on each call, and nextFloat() returns a value in
                        // [0, 1), so only draws above 0.9 pass: 0.95 applies the effect, while 0.9
                        // itself and 0.42 do not, which gives about a 10% chance per call.
                        if (new Random().nextFloat() > 0.9f) {
                            // The 45 is the effect's duration in ticks; since the check above
                            // skips entities that already have GLOOM, an active effect is never
                            // refreshed or stacked here.
                            livingentity.m_7292_(new MobEffectInstance(ModEffects.GLOOM.get(), 45));
                        }
                    }
                }
            }
        }
    }
}
