// Stand-in for the game's FormattedText (shared/HOST.md): plain text to be laid out.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();

    static FormattedText of(String text) { return () -> text; }
}
