// Stand-in for the host: Minecraft's AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
    /** Starts (or restarts) the animation at the given tick count; nothing plays it here. */
    public void m_216977_(int tickCount) { }
}
