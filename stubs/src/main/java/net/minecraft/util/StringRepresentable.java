// Stand-in for the host: Minecraft's StringRepresentable.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
