// Stand-in for the host: Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = nextIdFor(owner);
        NEXT_ID.put(owner, id + 1);
        // No upper bound here; Minecraft throws for ids above 254.
        return serializer.createAccessor(id);
    }

    private static int nextIdFor(Class<?> cls) {
        Integer id = NEXT_ID.get(cls);
        if (id != null) {
            return id;
        }
        Class<?> parent = cls.getSuperclass();
        return parent == null || !Entity.class.isAssignableFrom(cls) ? 0 : nextIdFor(parent);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.getId())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.getId() + " in " + entity);
        }
        values.put(key.getId(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.getId())) {
            throw new IllegalArgumentException("Unknown data id " + key.getId() + " for " + entity);
        }
        return (T) values.get(key.getId());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        Object old = m_135370_(key);
        if (!Objects.equals(old, value)) {
            // The stub only stores the new value; Minecraft's also marks it dirty for sending and
            // calls the entity's onSyncedDataUpdated.
            values.put(key.getId(), value);
        }
    }
}
