// Stand-in for the host: Minecraft's Containers (spills a container as item entities).
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                // One entity per whole stack at the block centre; Minecraft splits stacks and
                // scatters them randomly.
                ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack.m_41777_());
                level.m_7967_(item);
                container.m_6836_(i, ItemStack.f_41583_);
            }
        }
    }
}
