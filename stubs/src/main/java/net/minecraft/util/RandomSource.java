// Stand-in for the host: Minecraft's RandomSource, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new Java(new Random()); }

    static RandomSource m_216335_(long seed) { return new Java(new Random(seed)); }

    boolean m_188499_();
    double m_188500_();
    float m_188501_();
    double m_188583_();
    int m_188503_(int bound);
    long m_188505_();

    final class Java implements RandomSource {
        private final Random random;

        Java(Random random) { this.random = random; }

        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public double m_188583_() { return random.nextGaussian(); }
        @Override public long m_188505_() { return random.nextLong(); }

        @Override
        public int m_188503_(int bound) {
            if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
            return random.nextInt(bound);
        }
    }
}
