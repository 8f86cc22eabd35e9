// Stand-in for the host: Minecraft's OptionInstance (one client setting's current value).
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) {
        this.value = value;
    }

    public T m_231551_() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
