/*
 * A chest block entity whose type is read from ZeldaBlockEntities.LOCKED_CHEST_ENTITY through
 * get() on each construction, and whose m_6820_ returns a component built from the fixed text
 * "Locked Chest".
 */
package com.lannovia.zeldamod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LockedChestEntity extends ChestBlockEntity {
    public LockedChestEntity(BlockPos pPos, BlockState pBlockState) {
        super(ZeldaBlockEntities.LOCKED_CHEST_ENTITY.get(), pPos, pBlockState);
    }

    protected Component m_6820_() {
        return Component.m_237115_("Locked Chest");
    }
}
