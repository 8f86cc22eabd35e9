// Stand-in for the host: Minecraft's PowerableMob.
package net.minecraft.world.entity;

public interface PowerableMob {
    boolean m_7090_();
}
