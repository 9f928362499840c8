// Stand-in for the game's ComponentContents (shared/HOST.md): the text a component holds itself.
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();

    record Literal(String text) implements ComponentContents { }
}
