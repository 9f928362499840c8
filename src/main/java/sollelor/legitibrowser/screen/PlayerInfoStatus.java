/*
 * Status line for player loading: it starts with the version text and can switch to a loading
 * notice, a player's display name or a loaded count.
 */
package sollelor.legitibrowser.screen;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.wrapper.Player;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class PlayerInfoStatus extends InfoString {
    public static final int LOADING_PLAYERS = 0;

    public PlayerInfoStatus() {
        super("LegitiBrowser v" + LegitiBrowser.VERSION);
    }

    @Override
    public void setStatus(int infoStatus) {
        // Any status other than LOADING_PLAYERS clears the text.
        message = Component.literal(infoStatus == LOADING_PLAYERS ? "Loading players" : "");
    }

    public void setPlayer(@Nullable Player player) {
        // A null player clears the line.
        message = (player == null ?
                Component.empty() : Component.literal("Player " + player.getDisplayName()));
    }

    public void setComplete(int players) {
        message = Component.literal("Loaded " + players + " players");
    }

}
