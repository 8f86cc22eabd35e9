package com.lannovia.zeldamod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class SingleSlotContainerEntity extends BlockEntity
{


    public SingleSlotContainerEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    private final ItemStackHandler itemHandler = new ItemStackHandler(1)
    {
        @Override
        protected void onContentsChanged(int slot) {
            // Marks the entity dirty so the changed slot is saved with the chunk.
            m_6596_();
            // Block updates are sent only on the server side; client copies just mark themselves
            // dirty.
            if(!f_58857_.m_5776_())
            {
                // Flag 3 is passed to m_7260_, which only tells clients about the change; the same
                // state is passed as old and new.
                f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
            }
        }
    };
}
