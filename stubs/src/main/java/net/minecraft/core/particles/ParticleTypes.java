// Stand-in for the host: Minecraft's ParticleTypes (vanilla ids).
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public final class ParticleTypes {
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<>(false));
    public static final SimpleParticleType f_123795_ = simple("bubble");
    public static final SimpleParticleType f_123796_ = simple("cloud");
    public static final SimpleParticleType f_123784_ = simple("crimson_spore");
    public static final SimpleParticleType f_123797_ = simple("crit");
    public static final SimpleParticleType f_123813_ = simple("explosion");
    public static final SimpleParticleType f_123744_ = simple("flame");
    public static final SimpleParticleType f_123748_ = simple("happy_villager");
    public static final SimpleParticleType f_123750_ = simple("heart");
    public static final ParticleType<ItemParticleOption> f_123752_ = register("item", new ParticleType<>(false));
    public static final SimpleParticleType f_123753_ = simple("item_slime");
    public static final SimpleParticleType f_123755_ = simple("large_smoke");
    public static final SimpleParticleType f_123758_ = simple("note");
    public static final SimpleParticleType f_123762_ = simple("smoke");
    public static final SimpleParticleType f_175821_ = simple("snowflake");

    private ParticleTypes() {}

    private static SimpleParticleType simple(String id) {
        return register(id, new SimpleParticleType(false));
    }

    private static <T extends ParticleType<?>> T register(String id, T type) {
        // Registers through ForgeRegistries as the class loads. Vanilla Minecraft registers these
        // types into its built-in particle registry instead.
        ForgeRegistries.PARTICLE_TYPES.register(id, type);
        return type;
    }
}
