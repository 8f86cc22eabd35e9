// Stand-in for the host: Minecraft's DamageType.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

/**
 * The host record has no id field.
 */
public record DamageType(ResourceLocation id, String msgId, float exhaustion) {
    public DamageType(String path, float exhaustion) {
        this(new ResourceLocation("minecraft", path), path, exhaustion);
    }
}
