// Stand-in for the host: Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<ItemStack> f_135033_ = EntityDataSerializer.simple(ItemStack::m_41777_);
    public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.simple(v -> v);

    private EntityDataSerializers() {
    }
}
