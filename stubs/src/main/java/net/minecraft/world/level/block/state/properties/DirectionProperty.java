// Stand-in for the host: Minecraft's DirectionProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;

    protected DirectionProperty(String name, List<Direction> values) {
        super(name, Direction.class);
        this.values = List.copyOf(values);
    }

    public static DirectionProperty m_156018_(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }

    @Override
    public List<Direction> getPossibleValues() { return values; }
}
