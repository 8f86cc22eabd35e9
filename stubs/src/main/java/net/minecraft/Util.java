// Stand-in for the host: Minecraft's Util.
package net.minecraft;

import net.minecraft.util.RandomSource;

public final class Util {
    private Util() {}

    public static <T> T m_214670_(T[] array, RandomSource random) {
        return array[random.m_188503_(array.length)];
    }
}
