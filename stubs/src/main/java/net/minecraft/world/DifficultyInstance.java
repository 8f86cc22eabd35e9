// Stand-in for the host: Minecraft's DifficultyInstance.
package net.minecraft.world;

/** Local difficulty: the base level raised by world age, time spent in the chunk and the moon. */
public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.effectiveDifficulty = calculate(base, levelTime, chunkInhabitedTime, moonPhaseFactor);
    }

    private static float clamp01(float v) {
        return Math.max(0.0F, Math.min(1.0F, v));
    }

    /** Base id times a factor from 0.75 up to 1.5 (older world, longer-inhabited chunk, fuller moon). */
    private static float calculate(Difficulty base, long levelTime, long chunkTime, float moon) {
        // Unlike here, Minecraft ignores the first 72000 ticks and halves the rise on easy.
        if (base == Difficulty.PEACEFUL) return 0.0F;
        float age = clamp01(levelTime / 1_440_000.0F);
        float chunk = clamp01(chunkTime / 3_600_000.0F);
        float factor = 0.75F + 0.25F * age + 0.5F * chunk * (0.5F + 0.5F * clamp01(moon));
        return base.m_19028_() * factor;
    }

    public float m_19057_() {
        if (effectiveDifficulty < 2.0F) return 0.0F;
        if (effectiveDifficulty > 4.0F) return 1.0F;
        return (effectiveDifficulty - 2.0F) / 2.0F;
    }
}
