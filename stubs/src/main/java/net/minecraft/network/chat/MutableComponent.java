// Stand-in for Minecraft's chat text: literal texts and translatable keys.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private ChatFormatting color;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) {
        color = format;
        return this;
    }

    /** A key without a translation shows as itself, as in the game. */
    @Override
    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(text, text) : text;
    }

    /** The text, with its colour in brackets when it has one. */
    @Override
    public String toString() {
        return color == null ? getString() : getString() + " [" + color + "]";
    }
}
