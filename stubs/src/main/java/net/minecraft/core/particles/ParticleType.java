// Stand-in for the host: Minecraft's ParticleType.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    /**
     * The flag is dropped here; Minecraft stores it.
     */
    public ParticleType(boolean overrideLimiter) {
    }
}
