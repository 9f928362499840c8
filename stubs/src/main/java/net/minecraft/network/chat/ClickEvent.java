// Stand-in for the game's ClickEvent (shared/HOST.md): what clicking a chat part does.
package net.minecraft.network.chat;

import java.net.URI;

public interface ClickEvent {
    record OpenUrl(URI uri) implements ClickEvent { }
}
