package sollelor.legitibrowser;

import java.util.LinkedList;

import sollelor.legitibrowser.fetcher.Getter;
import sollelor.legitibrowser.fetcher.LoadCallback;
import sollelor.legitibrowser.fetcher.PlayerRequestReceiver;
import sollelor.legitibrowser.fetcher.UUIDRequestReceiver;
import sollelor.legitibrowser.fetcher.WorldRequestReceiver;
import sollelor.legitibrowser.screen.PlayerInfoStatus;
import sollelor.legitibrowser.screen.PlayerScreen;
import sollelor.legitibrowser.screen.WorldInfoString;
import sollelor.legitibrowser.screen.WorldPageManager;
import sollelor.legitibrowser.screen.WorldScreen;
import sollelor.legitibrowser.screen.WorldSort;
import sollelor.legitibrowser.util.Misc;
import sollelor.legitibrowser.wrapper.World;

/**
 * Manages GUI opens and updates them based on player input and by making API requests, as well as other custom-built functions
 */
public class Manager {

    public static final String PAGE_URL = "https://api.legiti.dev/page/",
        UUID_URL = "https://api.mojang.com/users/profiles/minecraft/",
        OWNERS_OTHERS_URL = "https://api.legiti.dev/owner/",
        SEARCH_URL = "https://api.legiti.dev/search/",
        PLAYER_URL = "https://api.legiti.dev/player";

    /**
     * Each counter is incremented just before its request is issued, whether or not that request
     * later succeeds.
     */
    public static int apiRequests, mojangRequests;

    private Manager() {}

    /**
     * Opens the World {@link sollelor.legitibrowser.screen.WorldScreen} GUI
     * Also makes a request to the Legiti API to get World Data
     */
    public static void openBrowser() {
        // The screen opens before any data is requested, and the callback fills it once the
        // response arrives.
        WorldScreen screen = new WorldScreen();
        Misc.setScreenThreadSafe(screen);
        requestWorldsForPage(0, screen::supplyDefaultNodes, screen.getSort());
    }

    /**
     * Requests for a set amount of worlds from the Legiti API
     * @param page The world screen page as a number
     * @param callback The action to be taken with the data that is supplied by the API
     * @param sort The sort mode to request with, see {@link WorldSort} for more info
     * @see WorldSort
     * @see WorldRequestReceiver
     */
    private static void requestWorldsForPage(int page, LoadCallback<LinkedList<World>> callback, WorldSort sort) {
        WorldRequestReceiver receiver = new WorldRequestReceiver();
        ++apiRequests;
        // The page number is appended directly, followed by the sort query. For example, page 3
        // requests ".../page/3" plus the sort's query text.
        Getter.makeConnection(PAGE_URL + page + sort.getURLQuery(), receiver, callback);
    }

    /**
     * Opens the Player {@link PlayerScreen} GUI
     * Also makes a request to the Legiti API to get Player Data
     */
    public static void openPlayer() {
        PlayerScreen screen = new PlayerScreen();
        Misc.setScreenThreadSafe(screen);

        PlayerRequestReceiver receiver = new PlayerRequestReceiver();
        screen.setStatus(PlayerInfoStatus.LOADING_PLAYERS);
        ++apiRequests;
        Getter.makeConnection(PLAYER_URL, receiver, screen::supplyNodes);
    }

    /**
     * Updates a {@link WorldPageManager} with a new page of worlds after requesting with the given {@link WorldSort}
     * @param screen The screen to update
     * @param page The page number to search as a number
     * @param sort The world sort mode of use
     * @see WorldSort
     */
    public static void updateWithPage(WorldPageManager screen, int page, WorldSort sort) {
        screen.setStatus(WorldInfoString.LOADING_WORLDS);
        requestWorldsForPage(page, screen::addPage, sort);
    }

    /**
     * Updates the given {@link WorldScreen} with the ordering and sort type set currently
     * @param screen The screen to update
     */
    public static void updateWithDefault(WorldScreen screen) {
        requestWorldsForPage(0, screen::supplyDefaultNodes, screen.getSort());
    }

    /**
     * Updates the screen with another player's worlds
     * @param screen The screen to update
     * @param playerUUID The UUID of the player to find worlds for
     */
    public static void updateWithPlayersOtherWorlds(WorldPageManager screen, String playerUUID) {
        screen.setStatus(WorldInfoString.LOADING_PLAYERS_WORLDS);
        WorldRequestReceiver receiver = new WorldRequestReceiver();
        ++apiRequests;
        Getter.makeConnection(OWNERS_OTHERS_URL + playerUUID + screen.getSort().getURLQuery(), receiver, screen::addGroup);
    }

    /**
     * Updates the screen with search engine results from the Legiti API
     * @param screen The screen to update
     * @param query The query to perform
     */
    public static void updateWithSearch(WorldPageManager screen, String query) {
        screen.setStatus(WorldInfoString.LOADING_SEARCH);
        WorldRequestReceiver receiver = new WorldRequestReceiver();
        ++apiRequests;
        // The query text is placed as given between the base URL and the sort query.
        Getter.makeConnection(SEARCH_URL + query + screen.getSort().getURLQuery(), receiver, screen::addGroup);
    }

    /**
     * Updates the {@link WorldPageManager} with the worlds of the player with the given username
     * @param screen The screen to update
     * @param username The username of the player
     */
    public static void updateWorldScreenWithPlayer(WorldPageManager screen, String username) {
        // SHOULD CONTAIN VALID USERNAME
        screen.setStatus(WorldInfoString.LOADING_PLAYER_UUID);
        // This is a two-step lookup: the username is resolved to a UUID through the Mojang API,
        // then that UUID is used for the Legiti owner request.
        UUIDRequestReceiver uuidReceiver = new UUIDRequestReceiver();
        ++mojangRequests;
        Getter.makeConnection(UUID_URL + username, uuidReceiver, uuid -> {
            if (uuid == null) {
                // A null UUID ends the lookup here, so no Legiti request is made and the status
                // stays at PLAYER_DOES_NOT_EXIST.
                screen.setStatus(WorldInfoString.PLAYER_DOES_NOT_EXIST);
                return;
            }
            // Hyphens are inserted before the UUID is placed in the owner URL.
            uuid = Misc.insertHyphensIntoTrimmedUUID(uuid);
            // This call sets LOADING_PLAYERS_WORLDS, replacing LOADING_PLAYER_UUID set above.
            updateWithPlayersOtherWorlds(screen, uuid);
        });
    }
}
