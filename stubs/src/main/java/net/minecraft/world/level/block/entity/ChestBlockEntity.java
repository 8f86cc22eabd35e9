// Stand-in for the host: Minecraft's ChestBlockEntity (27 slots, openers counted, lid openness).
package net.minecraft.world.level.block.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private final Set<Player> openers = new HashSet<>();
    private float openness;

    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public int m_6643_() { return 27; }

    @Override
    protected Component m_6820_() { return Component.m_237115_("container.chest"); }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(tag)) ContainerHelper.m_18980_(tag, this.items);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!this.m_59634_(tag)) ContainerHelper.m_18973_(tag, this.items);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() { return items; }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return new ChestMenu(containerId, inventory, this, 3);
    }

    /** Opening the menu counts the player as an opener. */
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        m_5856_(player);
        return super.m_7208_(containerId, inventory, player);
    }

    @Override
    public void m_5856_(Player player) { openers.add(player); }

    /** Drops openers that left the level or moved away (more than 8 blocks). */
    public void m_155350_() {
        Level level = this.f_58857_;
        // Minecraft recounts the players within a 5-block box whose open menu is this chest. Here
        // a player stays counted, whether or not the menu is open, until they leave the level or
        // go beyond 8 blocks.
        openers.removeIf(p -> p.m_213877_() || level == null || !level.getAllEntities().contains(p)
                || farFrom(p, f_58858_));
    }

    private static boolean farFrom(Player p, BlockPos pos) {
        double dx = p.m_20185_() - pos.m_123341_() - 0.5D, dy = p.m_20186_() - pos.m_123342_() - 0.5D, dz = p.m_20189_() - pos.m_123343_() - 0.5D;
        return dx * dx + dy * dy + dz * dz > 64.0D;
    }

    /** Moves the lid a tenth of the way toward open (someone inside) or closed. */
    public static void m_155343_(Level level, BlockPos pos, BlockState state, ChestBlockEntity chest) {
        float target = chest.openers.isEmpty() ? 0.0F : 1.0F;
        if (chest.openness < target) chest.openness = Math.min(target, chest.openness + 0.1F);
        else if (chest.openness > target) chest.openness = Math.max(target, chest.openness - 0.1F);
    }
}
