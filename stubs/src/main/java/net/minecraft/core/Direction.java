// Stand-in for the host: Minecraft's Direction.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, Axis.X, 1, 0, 0);

    private static final Direction[] BY_3D = {DOWN, UP, NORTH, SOUTH, WEST, EAST};

    private final int data3d;
    private final int opposite;
    private final int data2d;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data3d, int opposite, int data2d, Axis axis, int x, int y, int z) {
        this.data3d = data3d;
        this.opposite = opposite;
        this.data2d = data2d;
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
