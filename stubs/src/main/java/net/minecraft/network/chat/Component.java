// Stand-in for Minecraft's chat text: literal texts and translatable keys.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    /** The translations from the lang files that the host loaded. */
    Map<String, String> LANGUAGE = new HashMap<>();

    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}
