// Stand-in for the host: Minecraft's Nameable.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

import javax.annotation.Nullable;

public interface Nameable {
    @Nullable
    Component m_7770_();
}
