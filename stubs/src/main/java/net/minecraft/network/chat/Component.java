// Stand-in for the host: Minecraft's Component.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    Style getStyle();

    List<Component> getSiblings();

    // This component's own text: literal text, or the translation key (no language files here).
    String getContents();

    default String getString() {
        StringBuilder sb = new StringBuilder(getContents());
        for (Component c : getSiblings()) sb.append(c.getString());
        return sb.toString();
    }
}
