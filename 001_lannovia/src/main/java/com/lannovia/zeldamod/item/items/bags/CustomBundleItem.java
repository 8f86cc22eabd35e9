package com.lannovia.zeldamod.item.items.bags;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A bag like the bundle: it holds up to maxStorage items, only items in one of its tags. A stack is put in by
 * right-clicking the bag with it in the inventory; using the bag empties it at the player's feet.
 */
public class CustomBundleItem extends Item {
    private static final String TAG_ITEMS = "Items";

    private final int maxStorage;
    private final List<TagKey> itemtags;

    public CustomBundleItem(Properties pProperties, int maxStorage, List<TagKey> itemtags) {
        super(pProperties);
        this.maxStorage = maxStorage;
        this.itemtags = itemtags;
    }

    @SuppressWarnings("unchecked")
    private boolean canHold(ItemStack stack) {
        for (TagKey tag : this.itemtags) {
            if (stack.m_204117_(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A bag without a tag reads as empty. Only list entries of NBT type 10, compound, are read.
     */
    private static List<ItemStack> getContents(ItemStack bag) {
        List<ItemStack> contents = new ArrayList<>();
        CompoundTag tag = bag.m_41783_();
        if (tag != null) {
            ListTag items = tag.m_128437_(TAG_ITEMS, 10);
            for (int i = 0; i < items.size(); i++) {
                contents.add(ItemStack.m_41712_(items.m_128728_(i)));
            }
        }
        return contents;
    }

    /**
     * Empty stacks are dropped, so a stack emptied by removeOneItem leaves the list. The bag's tag
     * is created if it is missing.
     */
    private static void setContents(ItemStack bag, List<ItemStack> contents) {
        ListTag items = new ListTag();
        for (ItemStack stack : contents) {
            if (!stack.m_41619_()) {
                items.add(stack.m_41739_(new CompoundTag()));
            }
        }
        bag.m_41784_().m_128365_(TAG_ITEMS, items);
    }

    /**
     * Puts as much of the stack in the bag as its tags and its room allow, on top of the same item if it holds some.
     * Returns how many went in.
     */
    private int add(ItemStack bag, ItemStack stack) {
        List<ItemStack> contents = getContents(bag);
        int stored = contents.stream().mapToInt(ItemStack::m_41613_).sum();
        // toAdd can be negative if the bag already holds more than maxStorage. The check below
        // turns that into 0. Example: with a limit of 20, 15 stored and a stack of 8, 5 go in.
        int toAdd = Math.min(stack.m_41613_(), this.maxStorage - stored);
        if (stack.m_41619_() || toAdd <= 0 || !canHold(stack)) {
            return 0;
        }
        ItemStack added = stack.m_41777_();
        added.m_41764_(toAdd);
        // A matching stack is merged and moved to the front. The loop stops right after the
        // removal, so the item added last is always first.
        for (ItemStack held : contents) {
            if (ItemStack.m_150942_(held, stack)) {
                contents.remove(held);
                added.m_41764_(held.m_41613_() + toAdd);
                break;
            }
        }
        contents.add(0, added);
        setContents(bag, contents);
        return toAdd;
    }

    /** The stack on top of the bag, if it holds anything. */
    public Optional<ItemStack> getFirstItem(ItemStack bag) {
        List<ItemStack> contents = getContents(bag);
        return contents.isEmpty() ? Optional.empty() : Optional.of(contents.get(0));
    }

    /** Takes one of the item out of the bag, if it holds one. */
    public Optional<ItemStack> removeOneItem(ItemStack bag, Item item) {
        List<ItemStack> contents = getContents(bag);
        // Only the first matching stack loses one.
        for (ItemStack held : contents) {
            if (held.m_150930_(item)) {
                ItemStack one = held.m_41620_(1);
                setContents(bag, contents);
                return Optional.of(one);
            }
        }
        return Optional.empty();
    }

    @Override
    public boolean m_142305_(ItemStack bag, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        // Only a secondary click with a non-empty stack counts. The click is consumed even when
        // nothing fits.
        if (action != ClickAction.SECONDARY || other.m_41619_()) {
            return false;
        }
        other.m_41774_(add(bag, other));
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack bag = pPlayer.m_21120_(pHand);
        List<ItemStack> contents = getContents(bag);
        if (contents.isEmpty()) {
            return InteractionResultHolder.m_19100_(bag);
        }
        // Drops happen only on the server. The contents are cleared on both sides.
        if (!pLevel.f_46443_) {
            for (ItemStack stack : contents) {
                pPlayer.m_36176_(stack, true);
            }
        }
        setContents(bag, List.of());
        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResultHolder.m_19092_(bag, pLevel.m_5776_());
    }
}
