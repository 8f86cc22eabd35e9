// Stand-in for the host: Minecraft's WalkAnimationState.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** Moves the speed toward the target by the factor and advances the limb position by it. */
    public void m_267566_(float targetSpeed, float factor) {
        this.speedOld = this.speed;
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed;
    }

    public float speed(float partialTick) { return speedOld + (speed - speedOld) * partialTick; }
    public float position(float partialTick) { return position - speed * (1.0F - partialTick); }
}
