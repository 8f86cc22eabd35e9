// Stand-in for the host: Minecraft's SmoothDouble (cinematic camera smoothing).
package net.minecraft.util;

public class SmoothDouble {
    private double target;
    private double done;
    private double last;

    public SmoothDouble() {}

    // Adds the input to the target and returns a step that eases toward it.
    public double m_14237_(double input, double smoothing) {
        target += input;
        double step = (target - done) * smoothing;
        last += (step - last) * 0.5D;
        if (step > 0.0D && last > step || step < 0.0D && last < step) last = step;
        done += last;
        return last;
    }
}
