/*
 * Declares two boolean settings in a Forge config spec and exposes their current values through
 * static getters; ZeldaMod registers SPEC as the COMMON config.
 */
package com.lannovia.zeldamod;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue SWORD_BEAMS = BUILDER
            .comment("Swinging the master sword at full health fires a sword beam")
            .define("sword_beams", true);

    private static final ForgeConfigSpec.BooleanValue ALTERNATIVE_SWORD_BEAMS = BUILDER
            .comment("Sneak-using the master sword fires a sword beam instead (when sword_beams is off)")
            .define("alternative_sword_beams", false);

    /**
     * Static initializers run top to bottom, so both define calls must stay above this build call
     * or their values would be left out of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean sword_beams() {
        return SWORD_BEAMS.get();
    }

    public static boolean alternative_sword_beams() {
        return ALTERNATIVE_SWORD_BEAMS.get();
    }
}
