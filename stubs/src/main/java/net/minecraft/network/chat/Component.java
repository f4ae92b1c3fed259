// Stand-in for Minecraft's Component: a chat text, shown as its plain string.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** The server has no translations, so the key itself is the text, as on a dedicated server. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
