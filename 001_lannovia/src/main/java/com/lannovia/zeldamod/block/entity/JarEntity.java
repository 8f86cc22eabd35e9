/*
 * Holds one item stack for a block in a single-slot container. getSword reads slot 0, setSword
 * writes it and pushes the change out, and drops spills the stack into the world. The save and
 * load overrides move the list through ContainerHelper, and the packet and tag overrides hand the
 * current data to clients.
 */
package com.lannovia.zeldamod.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class JarEntity  extends RandomizableContainerBlockEntity {
    /**
     * Starts as one slot holding ItemStack.f_41583_. m_6520_ and the load path replace the whole
     * list, so code must read it through this field each time rather than keep an older reference.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private ItemStack sword;
    public JarEntity(BlockPos pPos, BlockState pBlockState) {
        super(ZeldaBlockEntities.JAR_ENTITY.get(), pPos, pBlockState);
        sword = getSword();
        requestModelDataUpdate();
    }

    /**
     * Reads slot 0 of whichever list is current, so after a load or an m_6520_ call it reflects
     * the new list.
     */
    public ItemStack getSword()
    {
        return items.get(0);
    }
    /**
     * Marks the entity changed so the new stack is saved, builds the update tag from current data
     * and sends a block update, so clients show the new stack.
     */
    public void setSword(ItemStack stack) {
        this.items.set(0, stack);
        this.m_6596_();
        this.m_5995_();
        // Old and new state are the same, because only the stored stack changed, not the block.
        this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
    }

    /**
     * Spills the stored stack at the jar's position; JarBlock and Jar2Block call it when the jar goes.
     */
    public void drops() {
        Containers.m_19002_(this.f_58857_, this.f_58858_, this);
    }

    @Override
    protected Component m_6820_() {
        return null;
    }

    @Override
    protected AbstractContainerMenu m_6555_(int pContainerId, Inventory pInventory) {
        return null;
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    /**
     * The superclass reaches the stored stacks through this pair; any list set here is what
     * getSword and setSword then use.
     */
    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> pItems) {
        items = pItems;
    }

    /**
     * The load path sizes its fresh list from this value, so it must stay at least 1 for the slot
     * 0 that getSword and setSword index.
     */
    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // The item list is written after the superclass data, and only when m_59634_ returns false
        // for the tag.
        if (!this.m_59634_(pTag)) {
            ContainerHelper.m_18973_(pTag, this.items);
        }


    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // Replacing the list before reading means a load starts from m_6643_() slots of
        // ItemStack.f_41583_, not from whatever the jar held before.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        // Mirrors the save path: items are read only when m_59631_ returns false.
        if (!this.m_59631_(pTag)) {
            ContainerHelper.m_18980_(pTag, this.items);
        }

    }
}
