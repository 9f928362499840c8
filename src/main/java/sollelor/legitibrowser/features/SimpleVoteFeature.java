/*
 * Clicks the vote dialog on the player's behalf. handleChatCommand notes the time whenever the
 * player sends "vote". handleOpenScreen then accepts a generic 9x3 menu titled "Vote for this
 * world?" if it opens within 1500 ms of that. It also requires the feature to be enabled and the
 * watcher to report being in a world. It then clicks slot 15 and closes the container.
 */
package sollelor.legitibrowser.features;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;

public class SimpleVoteFeature {

    private static final int MAX_VOTE_SCREEN_DELAY = 1500;

    private static SimpleVoteFeature instance;

    /**
     * Starts at 0, so sentVoteRecently is false until a vote command has been recorded.
     */
    private long lastVoteTime = 0;

    public static SimpleVoteFeature getInstance() {
        return instance == null ? instance = new SimpleVoteFeature() : instance;
    }

    private boolean shouldClick(MenuType<?> type, Component title) {
        return isEnabled() && sentVoteRecently()
                && LegitiBrowser.getWatcher().isInWorld() && isVoteScreen(type, title);
    }

    private boolean isEnabled() {
        return LegitiConfig.SIMPLE_VOTE.get();
    }

    private boolean sentVoteRecently() {
        long time = System.currentTimeMillis();
        return time - lastVoteTime < MAX_VOTE_SCREEN_DELAY;
    }

    private boolean isVoteScreen(MenuType<?> type, Component title) {
        return type == MenuType.GENERIC_9x3 && title.getString().equals("Vote for this world?");
    }

    public void handleChatCommand(String command) {
        // Only the exact command "vote" counts; a command with arguments does not match.
        if (command.equals("vote")) lastVoteTime = System.currentTimeMillis();
    }

    public void handleOpenScreen(MenuType<?> type, Component title) {
        if (shouldClick(type, title)) {
            // Resetting to 0 means one vote command leads to at most one automatic click.
            lastVoteTime = 0;
            clickYes();
        }
    }

    private void clickYes() {
        LocalPlayer player = Minecraft.getInstance().player;
        int id = player.containerMenu.containerId;
        // Sends a left-button pickup click on slot 15 of the currently open container, using that
        // container's id.
        Minecraft.getInstance().gameMode.handleContainerInput(id, 15, 0, ContainerInput.PICKUP, player);
        Minecraft.getInstance().player.closeContainer();
    }
}
