// Stand-in for the host: Minecraft's Direction.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.phys.Vec3;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, Axis.X, 1, 0, 0);

    private static final Direction[] BY_3D = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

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

    public int get3DDataValue() { return data3d; }
    public int get2DDataValue() { return data2d; }
    public Axis m_122434_() { return axis; }
    public Direction m_122424_() { return BY_3D[opposite]; }
    public int m_122429_() { return normal.m_123341_(); }
    public int getStepY() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }
    public Vec3i getNormal() { return normal; }
    public boolean isPositive() { return normal.m_123341_() + normal.m_123342_() + normal.m_123343_() > 0; }

    public static Direction from3DDataValue(int i) { return BY_3D[Math.floorMod(i, 6)]; }
    public static Direction from2DDataValue(int i) { return BY_2D[Math.floorMod(i, 4)]; }

    public static Direction fromYRot(double yRot) {
        return from2DDataValue((int) Math.floor(yRot / 90.0D + 0.5D) & 3);
    }

    public float toYRot() { return (float) ((data2d & 3) * 90); }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction getCounterClockWise() { return getClockWise().m_122424_(); }

    public static Direction fromAxisAndSign(Axis axis, boolean positive) {
        for (Direction d : values()) if (d.axis == axis && d.isPositive() == positive) return d;
        throw new IllegalArgumentException();
    }

    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = -Double.MAX_VALUE;
        for (Direction d : values()) {
            double dot = x * d.m_122429_() + y * d.getStepY() + z * d.m_122431_();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public static Direction getNearest(Vec3 v) { return getNearest(v.f_82479_, v.f_82480_, v.f_82481_); }

    public static Direction byName(String name) {
        for (Direction d : values()) if (d.getName().equals(name)) return d;
        return null;
    }

    public String getName() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String m_7912_() { return getName(); }

    @Override
    public String toString() { return getName(); }

    public static Stream<Direction> stream() { return Arrays.stream(values()); }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;

        public boolean isVertical() { return this == Y; }
        public boolean isHorizontal() { return this != Y; }
        public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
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

        public Direction getRandomDirection(RandomSource random) { return faces[random.m_188503_(faces.length)]; }

        public Stream<Direction> stream() { return Arrays.stream(faces); }

        @Override
        public boolean test(Direction d) { return d != null && Arrays.asList(faces).contains(d); }

        @Override
        public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
