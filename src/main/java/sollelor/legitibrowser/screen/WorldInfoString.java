/*
 * Status line for the world screen. setStatus maps one of the codes below to fixed text, and
 * setLoadedWorlds replaces that text with a count of loaded worlds.
 */
package sollelor.legitibrowser.screen;

import sollelor.legitibrowser.LegitiBrowser;

import net.minecraft.network.chat.Component;

public class WorldInfoString extends InfoString {
    public static final int LOADING_PERSONAL_WORLDS = 0;
    public static final int LOADING_WORLDS =          1;
    public static final int LOADING_SEARCH =          2;
    public static final int LOADING_PLAYER_UUID =     3;
    public static final int LOADING_PLAYERS_WORLDS =  4;
    public static final int COMPLETED_LOAD =          5;
    public static final int INVALID_SEARCH =          6;
    /**
     * Codes 7 to 9 have no case, so setStatus falls back to the version text for them, as it does
     * for any other unmatched id.
     */
    public static final int PLAYER_DOES_NOT_EXIST =   10;

    public WorldInfoString() {
        super("LegitiBrowser v" + LegitiBrowser.VERSION);
    }

    @Override
    public void setStatus(int id) {
        String str;
        switch (id) {
            case LOADING_PERSONAL_WORLDS -> str = "Loading personal worlds...";
            case LOADING_WORLDS -> str = "Loading worlds...";
            case LOADING_SEARCH -> str = "Loading search result...";
            case LOADING_PLAYER_UUID -> str = "Loading player UUID...";
            case LOADING_PLAYERS_WORLDS -> str = "Loading players' worlds...";
            case COMPLETED_LOAD -> str = "Completed Loading";
            case INVALID_SEARCH -> str = "Invalid search";
            case PLAYER_DOES_NOT_EXIST -> str = "Player does not exist";
            default -> str = "LegitiBrowser v" + LegitiBrowser.VERSION;
        }

        message = Component.literal(str);
    }


    /**
     * Each call overwrites whatever text was set before, so the latest call to setStatus or
     * setLoadedWorlds is what shows.
     */
    public void setLoadedWorlds(int worlds) {
        message = Component.literal("Loaded " + worlds + " worlds");
    }

}
