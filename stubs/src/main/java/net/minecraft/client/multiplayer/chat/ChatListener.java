// Stand-in for the game's ChatListener (shared/HOST.md): a system line shown prints [chat] ...
package net.minecraft.client.multiplayer.chat;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ChatListener {
    /**
     * The overlay flag is ignored here; the game shows overlay text above the hotbar, not in chat.
     */
    public void handleSystemMessage(Component component, boolean overlay) { Minecraft.print("[chat] " + component.getString()); }
}
