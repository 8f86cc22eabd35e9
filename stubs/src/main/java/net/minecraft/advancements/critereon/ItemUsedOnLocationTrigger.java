// Stand-in for the host: Minecraft's ItemUsedOnLocationTrigger (no advancements here, so firing does nothing).
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ItemUsedOnLocationTrigger {
    public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) {
    }
}
