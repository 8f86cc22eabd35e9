// Stand-in for the host: Minecraft's SlotAccess (a place holding one stack, such as the carried stack of a menu).
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    SlotAccess f_147290_ = new SlotAccess() {
        @Override
        public ItemStack m_142196_() {
            return ItemStack.f_41583_;
        }

        @Override
        public boolean m_142104_(ItemStack stack) {
            return false;
        }
    };

    /** get */
    ItemStack m_142196_();

    /** set */
    boolean m_142104_(ItemStack stack);
}
