// Stand-in for the game's Language (shared/HOST.md): lays text out in visual order, unchanged.
package net.minecraft.locale;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Language {
    private static final Language INSTANCE = new Language();

    public static Language getInstance() { return INSTANCE; }

    public FormattedCharSequence getVisualOrder(FormattedText text) { return text::getString; }
}
