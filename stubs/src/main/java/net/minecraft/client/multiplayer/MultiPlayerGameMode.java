// Stand-in for the game's MultiPlayerGameMode (shared/HOST.md): menu clicks go to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;

public class MultiPlayerGameMode {
    public void handleContainerInput(int containerId, int slotId, int button, ContainerInput input, Player player) {
        // Only sends; the game also applies the click to the menu.
        Minecraft.getInstance().getConnection().sendContainerClick(containerId, slotId, button);
    }
}
