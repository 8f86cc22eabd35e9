// Stand-in for the host: Minecraft's RandomizableContainerBlockEntity (item list kept by the subclass; loot table id kept).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    /** Saved loot table entry, kept as read (no loot tables are rolled here). */
    @Nullable
    private Tag lootTable;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Minecraft reads LootTable only when it is a string id, and also reads LootTableSeed; this
     * stub takes a tag of any type under that key and loads or saves no seed.
     */
    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128441_("LootTable")) return false;
        this.lootTable = tag.m_128423_("LootTable");
        return true;
    }

    protected boolean m_59634_(CompoundTag tag) {
        if (this.lootTable == null) return false;
        tag.m_128365_("LootTable", this.lootTable);
        return true;
    }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    @Override
    public ItemStack m_8020_(int slot) { return this.m_7086_().get(slot); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.m_7086_().set(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) stack.m_41764_(this.m_6893_());
        this.m_6596_();
    }
}
