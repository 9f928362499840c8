// Stand-in for the game's open-screen packet (shared/HOST.md): the server opens a menu.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;

public record ClientboundOpenScreenPacket(int getContainerId, MenuType<?> getType, Component getTitle) { }
