// Stand-in for the game's ConnectScreen (shared/HOST.md): connects and logs in at once.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;

public class ConnectScreen {
    public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data, boolean quickPlay, Object transfer) {
        // Logs in at once, with no network connection.
        minecraft.connect(data);
    }
}
