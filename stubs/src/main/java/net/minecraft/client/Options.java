// Stand-in for the host: Minecraft's Options (client settings).
package net.minecraft.client;

public class Options {
    private final OptionInstance<Boolean> invertYMouse = new OptionInstance<>(false);
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5);
    /**
     * Always first person here; Minecraft's Options can change it.
     */
    private CameraType cameraType = CameraType.FIRST_PERSON;
    public boolean smoothCamera;

    public OptionInstance<Boolean> m_231820_() {
        return invertYMouse;
    }

    public OptionInstance<Double> m_231964_() {
        return sensitivity;
    }

    public CameraType m_92176_() {
        return cameraType;
    }
}
