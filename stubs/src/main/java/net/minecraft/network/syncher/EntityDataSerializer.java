// Stand-in for the host: Minecraft's EntityDataSerializer.
package net.minecraft.network.syncher;

import java.util.function.UnaryOperator;

public interface EntityDataSerializer<T> {
    T copy(T value);

    default EntityDataAccessor<T> createAccessor(int id) {
        return new EntityDataAccessor<>(id, this);
    }

    /**
     * Copy only; Minecraft's also reads and writes.
     */
    static <T> EntityDataSerializer<T> simple(UnaryOperator<T> copier) {
        return copier::apply;
    }
}
