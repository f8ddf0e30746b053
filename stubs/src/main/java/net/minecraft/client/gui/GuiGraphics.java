// Stand-in for Minecraft's GUI renderer: it keeps what was drawn, in order, for the host to show.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add(String.format("%s (%d, %d) 0x%06X", text.getString(), x, y, color));
        return x + font.m_92895_(text.getString());
    }
}
