/*
 * Holds one listed player's data and derives two views from it: whether the player is in the
 * lobby, and the name drawn in the rank's colour.
 */
package sollelor.legitibrowser.wrapper;

/**
 * One online player as the Legiti API lists them. PlayerRequestReceiver fills the fields.
 */
public class Player {
    /**
     * Hyphenated, so ItemBuilder.headOf can read it.
     */
    public String uuid;
    public String username;
    public Rank rank;
    /**
     * The uuid of the world the player is in, or "lobby" while in the lobby.
     */
    public String worldUUID;

    public boolean isInLobby() {
        // The literal comes first, so a null worldUUID gives false instead of throwing.
        return "lobby".equals(worldUUID);
    }

    /**
     * The username in the colour of the player's rank, such as "§aSteve" for a VIP.
     */
    public String getDisplayName() {
        // Needs rank to be set. Rank.of never returns null, so a rank read through it always has a
        // colour.
        return rank.getColour() + username;
    }
}
