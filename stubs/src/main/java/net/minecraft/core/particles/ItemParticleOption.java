// Stand-in for the host: Minecraft's ItemParticleOption.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    private final ItemStack stack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) {
        // Ignores the type argument, unlike Minecraft.
        this.stack = stack;
    }
}
