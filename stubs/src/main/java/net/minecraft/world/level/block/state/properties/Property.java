// Stand-in for the host: Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() { return name; }

    public Class<T> getValueClass() { return clazz; }

    /** Values in a fixed order; the first one is what StateDefinition.any() uses. */
    public abstract List<T> getPossibleValues();

    @Override
    public String toString() { return name; }
}
