// Stand-in for the host: Minecraft's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.getBaseValues().forEach((a, v) -> instances.put(a, new AttributeInstance(a, v)));
    }

    @Nullable
    public AttributeInstance getInstance(Attribute attribute) {
        return instances.get(attribute);
    }

    public double getValue(Attribute attribute) {
        AttributeInstance inst = instances.get(attribute);
        // A missing attribute gives its default here, while Minecraft's map throws
        // IllegalArgumentException.
        return inst == null ? attribute.getDefaultValue() : inst.getValue();
    }
}
