// Stand-in for the host: Minecraft's MouseHandler (accumulates mouse movement and turns the player).
package net.minecraft.client;

import net.minecraft.util.SmoothDouble;

public class MouseHandler {
    private final Minecraft f_91503_;
    private final SmoothDouble f_91514_ = new SmoothDouble();
    private final SmoothDouble f_91515_ = new SmoothDouble();
    private double f_91516_;
    private double f_91517_;

    public MouseHandler(Minecraft minecraft) {
        this.f_91503_ = minecraft;
    }

    public void onMove(double dx, double dy) {
        f_91516_ += dx;
        f_91517_ += dy;
    }

    public void turnPlayer() {
        Options options = f_91503_.f_91066_;
        double s = options.m_231964_().m_231551_() * 0.6 + 0.2;
        double factor = s * s * s * 8.0;
        double dx;
        double dy;
        if (options.smoothCamera) {
            // The stub passes factor as the smoother's time argument. Minecraft's turnPlayer
            // passes the time elapsed since the last turn, multiplied by factor.
            dx = f_91514_.m_14237_(f_91516_ * factor, factor);
            dy = f_91515_.m_14237_(f_91517_ * factor, factor);
        } else {
            dx = f_91516_ * factor;
            dy = f_91517_ * factor;
        }
        f_91516_ = 0.0;
        f_91517_ = 0.0;
        int direction = options.m_231820_().m_231551_() ? -1 : 1;
        f_91503_.m_91301_().m_120565_(dx, dy);
        if (f_91503_.f_91074_ != null) {
            f_91503_.f_91074_.m_19884_(dx, dy * direction);
        }
    }
}
