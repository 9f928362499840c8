// Stand-in for the game's FormattedCharSequence (shared/HOST.md): text laid out for drawing.
package net.minecraft.util;

public interface FormattedCharSequence {
    String getString();
}
