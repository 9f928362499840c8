// Stand-in for the game's LocalPlayer (shared/HOST.md): the player the client plays as.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(GameProfile profile) { super(profile); }

    /** Shown in the chat at once: printed as a [chat] line. */
    public void sendSystemMessage(Component component) { Minecraft.print("[chat] " + component.getString()); }

    public void closeContainer() {
        Minecraft.getInstance().getConnection().sendContainerClose(containerMenu.containerId);
        containerMenu = inventoryMenu;
        Minecraft.getInstance().gui.setScreen(null);
    }
}
