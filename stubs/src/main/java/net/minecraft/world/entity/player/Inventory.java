// Stand-in for the host: Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player player;
    public int f_35977_;

    public Inventory(Player player) {
        this.player = player;
    }

    public static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < 9;
    }

    public ItemStack getSelected() {
        return isHotbarSlot(f_35977_) ? items.get(f_35977_) : ItemStack.f_41583_;
    }

    private List<ItemStack> listFor(int slot) {
        if (slot < 36) {
            return items;
        }
        return slot < 40 ? armor : offhand;
    }

    private int indexFor(int slot) {
        if (slot < 36) {
            return slot;
        }
        return slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        if (slot < 0 || slot >= m_6643_()) {
            return ItemStack.f_41583_;
        }
        return listFor(slot).get(indexFor(slot));
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < m_6643_()) {
            listFor(slot).set(indexFor(slot), stack);
        }
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    public int countItem(net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (s.m_150930_(item)) {
                n += s.m_41613_();
            }
        }
        return n;
    }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        int before = stack.m_41613_();
        int max = stack.m_41741_();
        if (max > 1) {
            for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
                for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
                    int slot = pass == 0 ? (i == 0 ? f_35977_ : (i == f_35977_ ? 0 : i)) : i;
                    ItemStack there = items.get(slot);
                    if (!there.m_41619_() && ItemStack.m_150942_(there, stack) && there.m_41613_() < max) {
                        int move = Math.min(max - there.m_41613_(), stack.m_41613_());
                        there.m_41764_(there.m_41613_() + move);
                        stack.m_41774_(move);
                    }
                }
                // The offhand is topped up only after the main slots here; Minecraft tries the
                // selected slot, then the offhand, then the rest.
                if (pass == 0) {
                    ItemStack off = offhand.get(0);
                    if (!off.m_41619_() && ItemStack.m_150942_(off, stack) && off.m_41613_() < max) {
                        int move = Math.min(max - off.m_41613_(), stack.m_41613_());
                        off.m_41764_(off.m_41613_() + move);
                        stack.m_41774_(move);
                    }
                }
            }
        }
        while (!stack.m_41619_()) {
            int free = getFreeSlot();
            if (free < 0) {
                break;
            }
            int move = Math.min(max, stack.m_41613_());
            items.set(free, stack.m_41620_(move));
        }
        if (!stack.m_41619_() && player != null && player.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before;
    }

    public void tick() {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (!s.m_41619_()) {
                s.m_41720_().m_6883_(s, player.m_9236_(), player, i < 36 ? i : i < 40 ? i - 36 : 0, i == f_35977_);
            }
        }
    }

    /**
     * This does nothing here; Minecraft's inventory counts each change so that open screens can
     * notice it.
     */
    @Override
    public void m_6596_() {
    }
}
