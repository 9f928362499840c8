// Stand-in for the game's Font (shared/HOST.md): 6 px a character, § codes 0, lines 9 px.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    /**
     * Every character counts as 6 px here, not the game's per-glyph widths.
     */
    public int width(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else width += 6;
        }
        return width;
    }

    public int width(Component text) { return width(text.getString()); }
}
