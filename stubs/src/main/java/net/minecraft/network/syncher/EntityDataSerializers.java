// Stand-in for the host: Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;

import java.util.Optional;
import java.util.UUID;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<String> STRING = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<ItemStack> f_135033_ = EntityDataSerializer.simple(ItemStack::m_41777_);
    public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<Pose> POSE = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<Optional<Component>> OPTIONAL_COMPONENT = EntityDataSerializer.simple(v -> v);
    public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = EntityDataSerializer.simple(v -> v);

    private EntityDataSerializers() {
    }
}
