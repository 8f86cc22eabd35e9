// Stand-in for the host: Minecraft's Direction.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, Axis.Y, 0, -1, 0),
    UP(0, Axis.Y, 0, 1, 0),
    NORTH(3, Axis.Z, 0, 0, -1),
    SOUTH(2, Axis.Z, 0, 0, 1),
    WEST(5, Axis.X, -1, 0, 0),
    EAST(4, Axis.X, 1, 0, 0);

    private static final Direction[] BY_3D = {DOWN, UP, NORTH, SOUTH, WEST, EAST};

    private final int opposite;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int opposite, Axis axis, int x, int y, int z) {
        this.opposite = opposite;
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
    }

    public Axis m_122434_() { return axis; }
    public Direction m_122424_() { return BY_3D[opposite]; }
    public int m_122429_() { return normal.m_123341_(); }
    public int getStepY() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }

    public String getName() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String m_7912_() { return getName(); }

    @Override
    public String toString() { return getName(); }

    /**
     * toString gives the upper-case constant name here; Minecraft's Axis gives the lower-case one.
     */
    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;

        public String getName() { return name().toLowerCase(Locale.ROOT); }

        @Override
        public boolean test(Direction d) { return d != null && d.m_122434_() == this; }

        @Override
        public String m_7912_() { return getName(); }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final Direction[] faces;

        Plane(Direction... faces) { this.faces = faces; }

        @Override
        public boolean test(Direction d) { return d != null && Arrays.asList(faces).contains(d); }

        @Override
        public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
