// Stand-in for the game's ClientPacketListener (shared/HOST.md): what the client sends prints
// [to server] ...; what the server sends (GameServer) is handled here as the game would.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import standin.client.GameServer;

public class ClientPacketListener {
    private final List<PlayerInfo> onlinePlayers = new ArrayList<>();

    public Collection<PlayerInfo> getOnlinePlayers() { return onlinePlayers; }

    public void sendCommand(String command) {
        Minecraft.print("[to server] /" + command);
        GameServer.get().onCommand(command);
    }

    public void sendChat(String message) {
        Minecraft.print("[to server] " + message);
        GameServer.get().onChat(message);
    }

    public void sendContainerClick(int containerId, int slot, int button) {
        Minecraft.print("[to server] click slot " + slot + " button " + button);
        GameServer.get().onClick(slot);
    }

    /**
     * Sends nothing here; the game sends a close packet so the server closes its menu.
     */
    public void sendContainerClose(int containerId) { }

    /**
     * Only resets the menu and screen; the game's login also builds the level and player.
     */
    public void handleLogin(ClientboundLoginPacket packet) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player.containerMenu = minecraft.player.inventoryMenu;
        minecraft.gui.setScreen(null);
        Minecraft.print("[login] " + minecraft.getCurrentServer().ip);
    }

    public void handleOpenScreen(ClientboundOpenScreenPacket packet) {
        Minecraft minecraft = Minecraft.getInstance();
        AbstractContainerMenu menu = new AbstractContainerMenu(packet.getType(), packet.getContainerId());
        minecraft.player.containerMenu = menu;
        minecraft.gui.setScreen(new ContainerScreen(menu, packet.getTitle()));
    }

    /** Contents for a menu that is no longer open are dropped. */
    public void handleContainerContent(int containerId, List<ItemStack> items) {
        AbstractContainerMenu menu = Minecraft.getInstance().player.containerMenu;
        // Only the open menu is updated; the game also fills the inventory menu (id 0) while
        // another menu is open.
        if (menu.containerId == containerId) menu.initializeContents(0, items, ItemStack.EMPTY);
    }

    public void handleSystemChat(Component message) { Minecraft.getInstance().getChatListener().handleSystemMessage(message, false); }
}
