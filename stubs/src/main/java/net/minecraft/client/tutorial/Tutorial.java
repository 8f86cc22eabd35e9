// Stand-in for the host: Minecraft's Tutorial (receives mouse movement; keeps the total it was given).
package net.minecraft.client.tutorial;

public class Tutorial {
    private double movedX;
    private double movedY;

    public void m_120565_(double dx, double dy) {
        movedX += dx;
        movedY += dy;
    }
}
