// Stand-in for the host: Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /**
     * Exact here; Minecraft's sin and cos use a lookup table, slightly less precise.
     */
    public static float m_14031_(float r) { return (float) Math.sin(r); }
    public static float m_14089_(float r) { return (float) Math.cos(r); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static int m_216271_(RandomSource random, int min, int max) {
        return min >= max ? min : random.m_188503_(max - min + 1) + min;
    }
}
