// Stand-in for the host: Forge's registry, an id <-> object map in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    ForgeRegistry(String name) {
        this.key = ResourceKey.m_135788_(new ResourceLocation(name));
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(String key, V value) {
        register(new ResourceLocation(key), value);
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (byId.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration " + key + " in " + this.key.m_135782_());
        }
        if (ids.containsKey(value)) {
            throw new IllegalStateException("Object registered twice: " + key + " and " + ids.get(value));
        }
        byId.put(key, value);
        ids.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // Unknown ids give null here, while Forge's block and item registries return their
        // default, air.
        return byId.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // Forge's defaulted registries return the default key for an unregistered value, not null.
        return ids.get(value);
    }

    @Override
    public Collection<V> getValues() {
        return byId.values();
    }

    @Override
    public Iterator<V> iterator() {
        return byId.values().iterator();
    }
}
