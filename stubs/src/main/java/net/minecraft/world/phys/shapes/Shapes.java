// Stand-in for the host: Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {}

    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape m_83144_() { return BLOCK; }

    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        // In this stub an inverted range such as x2 < x1 gives the empty shape, unlike Minecraft,
        // whose box method throws IllegalArgumentException when a min exceeds its max.
        if (x2 - x1 < 1.0E-7D || y2 - y1 < 1.0E-7D || z2 - z1 < 1.0E-7D) return EMPTY;
        return create(new AABB(x1, y1, z1, x2, y2, z2));
    }

    public static VoxelShape create(AABB box) { return new VoxelShape(List.of(box)); }

    public static VoxelShape m_83113_(VoxelShape a, VoxelShape b, BooleanOp op) {
        // Union here only concatenates the two box lists, so overlapping boxes stay as given,
        // whereas Minecraft merges both shapes into one voxel shape whose boxes come back merged.
        if (op == BooleanOp.f_82695_) {
            if (a.isEmpty()) return b;
            if (b.isEmpty()) return a;
            List<AABB> all = new ArrayList<>(a.toAabbs());
            all.addAll(b.toAabbs());
            return new VoxelShape(all);
        }
        // General case: split space at every box edge and keep the cells the op accepts.
        TreeSet<Double> xs = new TreeSet<>(), ys = new TreeSet<>(), zs = new TreeSet<>();
        for (VoxelShape s : List.of(a, b)) {
            for (AABB box : s.toAabbs()) {
                xs.add(box.minX); xs.add(box.maxX);
                ys.add(box.minY); ys.add(box.maxY);
                zs.add(box.minZ); zs.add(box.maxZ);
            }
        }
        Double[] x = xs.toArray(new Double[0]), y = ys.toArray(new Double[0]), z = zs.toArray(new Double[0]);
        List<AABB> out = new ArrayList<>();
        for (int i = 0; i + 1 < y.length; i++) {
            for (int j = 0; j + 1 < z.length; j++) {
                int runStart = -1;
                for (int k = 0; k + 1 <= x.length; k++) {
                    boolean keep = false;
                    if (k + 1 < x.length) {
                        double cx = (x[k] + x[k + 1]) / 2, cy = (y[i] + y[i + 1]) / 2, cz = (z[j] + z[j + 1]) / 2;
                        keep = op.apply(inside(a, cx, cy, cz), inside(b, cx, cy, cz));
                    }
                    if (keep && runStart < 0) runStart = k;
                    if (!keep && runStart >= 0) {
                        out.add(new AABB(x[runStart], y[i], z[j], x[k], y[i + 1], z[j + 1]));
                        runStart = -1;
                    }
                }
            }
        }
        return out.isEmpty() ? EMPTY : new VoxelShape(out);
    }

    private static boolean inside(VoxelShape s, double x, double y, double z) {
        for (AABB box : s.toAabbs()) if (box.contains(x, y, z)) return true;
        return false;
    }
}
