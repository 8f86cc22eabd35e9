// Stand-in for the host: Forge's mod config type and holder.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }

    private final ForgeConfigSpec spec;

    public ModConfig(Type type, ForgeConfigSpec spec) {
        // Type dropped, unlike Forge.
        this.spec = spec;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }
}
