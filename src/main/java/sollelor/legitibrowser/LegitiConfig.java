/*
 * Defines the mod's settings as shared static entries and puts each one into one of two groups,
 * "Browser Config" or "Feature Config", held by a ConfigManager rooted in a legitibrowser folder
 * of the game directory. The single instance is built on the first getInstance call: the
 * constructor runs setup to create the manager and both groups, then adds the entries. load and
 * save hand reading and writing to the ConfigManager, and the two screen getters build a settings
 * screen from one group each.
 */
package sollelor.legitibrowser;

import sollelor.legitibrowser.config.BooleanEntry;
import sollelor.legitibrowser.config.ConfigManager;
import sollelor.legitibrowser.config.EntryGroup;
import sollelor.legitibrowser.config.RadioEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class LegitiConfig {
    public static final BooleanEntry SHOW_MESSAGES = new BooleanEntry("show-messages", true,
            "Show Messages","§7Whether to send LegitiBrowser messages to your chat");
    /**
     * The third argument is an index into the options array, so 1 selects "Copycat" as the
     * default.
     */
    public static final RadioEntry TOOLTIP_STYLE = new RadioEntry("tooltip-style",
            new String[] {"Default", "Copycat", "Minimal"}, 1,
            "Browser Tooltip","§7The style of the Legiti Browser item icons.\n\n§cRequires you to reopen the Browser");

    /**
     * These values are indices into the COMPASS_GUI_TYPE options: 0 is "default (/play)", 1 is
     * "/nav" and 2 is "/browse".
     */
    public static final int COMPASS_DEFAULT = 0,
            COMPASS_NAV = 1,
            COMPASS_BROWSE = 2;

    public static final RadioEntry COMPASS_GUI_TYPE = new RadioEntry("nav-type",
            new String[]{"default (/play)", "/nav", "/browse"}, COMPASS_DEFAULT,
            "Navigator","§7Lets you set which menu is displayed when you click the Compass");

    public static final BooleanEntry AUTO_FIREWORK = new BooleanEntry("auto-firework", true,
            "Auto Firework","§7Automatically sends the §b/trigger firework §7command when you join the lobby");
    public static final BooleanEntry AUTO_BEG = new BooleanEntry("auto-beg", false,
            "Auto Beg","§7Automatically sends the §b/trigger beg §7command when you join the lobby");
    public static final BooleanEntry SWING_COMPASS = new BooleanEntry("swing", true,
            "Swing Compass", "§7Swings your hand on the client side when you use the Navigator Compass");

    /**
     * The default index 2 selects "Left Side".
     */
    public static final RadioEntry SIDE_INFO_AREA = new RadioEntry("side-info",
            new String[] {"Top", "Right Side", "Left Side"}, 2,
            "Info","§7Where to position the world info block in the browsers");

    public static final BooleanEntry GLOBAL_CHAT_LOGO = new BooleanEntry("global-chat-logo", false,
            "Global Chat Logo \uD83C\uDF10","§7Replaces the large §e[SHOUT] §7text with the classic global chat logo");
    public static final BooleanEntry ANTI_SPYWARE = new BooleanEntry("anti-spyware", false,
            "Anti Spyware","§7Appends §f:: §7to all of your lobby messages to prevent them from being sent to §9Discord");

    /**
     * These match indices in the PLAYER_RIGHT_CLICK_VIEWER options; index 0, "Off", has no named
     * constant.
     */
    public static final int RIGHT_CLICK_ON = 1,
            RIGHT_CLICK_SHIFT = 2;
    public static final RadioEntry PLAYER_RIGHT_CLICK_VIEWER = new RadioEntry("right-click-view",
            new String[]{"Off", "Right Click", "Shift Right Click"}, RIGHT_CLICK_SHIFT,
            "Player Viewer", "§7When you click a player in the lobby it opens the /visit menu for their worlds");

    public static final BooleanEntry ALLOW_WHITELISTED_RANDOM = new BooleanEntry("allow-whitelisted-random", false,
            "Include Whitelisted Random", "§7Whether to include whitelisted worlds when selecting a world for §b/legitirandom");
    /**
     * The default index 0 selects "Rainbow". The description colours each letter of that word with
     * its own formatting code.
     */
    public static final RadioEntry SCREEN_TYPE = new RadioEntry("screen-type",
            new String[]{"Rainbow","Classic","Red","Green","Yellow","Pink"}, 0,
            "Background","§7The browser background, either Classic, §cR§r§6ai§r§en§r§2b§r§9o§r§dw§7, §cRed§7, §aGreen§7, §eYellow §7or §dPink");

    public static final BooleanEntry SIMPLE_VOTE = new BooleanEntry("simple-vote", false,
            "Simple Vote", "§7Automatically clicks the §aYes §7button when /vote is called");

    public static final BooleanEntry BOT_INTEGRATION = new BooleanEntry("bot-integration", true,
            "Bot Integration", "§7Add Brigadier-Style bot command suggestions and combines consecutive bot messages (sent within 5s of eachother).");
    
    public static final BooleanEntry RANDOM_ICON = new BooleanEntry("random-icon", true,
        "Random Icon", "§7Adds a random world icon to the quick play menu");

    public static final BooleanEntry CONFIG_ICON = new BooleanEntry("config-icon", true,
        "Config Icon", "§7Adds a §a/legiticonfig §7icon to the quick play menu");

    public static final BooleanEntry LEGITIBROWSER_ICON = new BooleanEntry("browser-icon", true,
        "Browser Icon", "§7Adds a §a/legitibrowse §7icon to the quick play menu");

    public static final BooleanEntry PLAYERS_ICON = new BooleanEntry("players-icon", false,
        "Who Icon", "§7Adds a §a/legitiwho §7icon to the quick play menu");

    public static final BooleanEntry CHEST_HUNTER = new BooleanEntry("chest-hunter", false,
            "Chest Hunter", "§7Notifies you when a LegitiCoin chest is within 10 blocks!");

    public static final BooleanEntry CENTRE_BROWSER = new BooleanEntry("centred-gui", false,
            "Centred GUI", "§7Centres the player and world browser GUIs");

    public static final BooleanEntry PLAYER_WORLD_INFO = new BooleanEntry("player-world-info", true,
            "Show Player Stats", "§7Displays extra information about world stats when searching for players in the browser");

    /**
     * The manager and both groups are assigned in setup, not where they are declared, so they stay
     * null until the constructor has called it.
     */
    private ConfigManager config;
    private EntryGroup browser, features;
    /**
     * Built lazily by getInstance and reused after that.
     */
    private static LegitiConfig instance;

    /**
     * setup must run first because it creates browser and features; calling addEntry before it
     * would throw a NullPointerException. Entries alternate between the two groups, and each
     * static entry is added to exactly one of them.
     */
    public LegitiConfig() {
        setup();

        browser.addEntry(SHOW_MESSAGES);
        browser.addEntry(TOOLTIP_STYLE);

        features.addEntry(COMPASS_GUI_TYPE);
        features.addEntry(AUTO_FIREWORK);
        features.addEntry(AUTO_BEG);
        features.addEntry(SWING_COMPASS);

        browser.addEntry(SIDE_INFO_AREA);

        features.addEntry(GLOBAL_CHAT_LOGO);
        features.addEntry(ANTI_SPYWARE);
        features.addEntry(PLAYER_RIGHT_CLICK_VIEWER);
        features.addEntry(ALLOW_WHITELISTED_RANDOM);

        browser.addEntry(SCREEN_TYPE);

        features.addEntry(SIMPLE_VOTE);
        features.addEntry(BOT_INTEGRATION);
        features.addEntry(RANDOM_ICON);
        features.addEntry(CONFIG_ICON);
        features.addEntry(CHEST_HUNTER);
        features.addEntry(LEGITIBROWSER_ICON);
        features.addEntry(PLAYERS_ICON);
        
        browser.addEntry(CENTRE_BROWSER);
        browser.addEntry(PLAYER_WORLD_INFO);
    }

    /**
     * The first call constructs and stores the instance, and every later call returns that same
     * object.
     */
    public static LegitiConfig getInstance() {
        return (instance == null) ? instance = new LegitiConfig() : instance;
    }

    private void setup() {
        // The folder path is the absolute game directory with "/legitibrowser" appended, and it is
        // given to the ConfigManager.
        String path = Minecraft.getInstance().gameDirectory.getAbsolutePath() + "/legitibrowser";

        config = new ConfigManager(path);

        features = new EntryGroup("Feature Config");
        browser = new EntryGroup("Browser Config");

        // The browser group is registered with the manager before the feature group.
        config.addGroup(browser);
        config.addGroup(features);
    }

    /**
     * Delegates to the ConfigManager, which holds both groups.
     */
    public void load() {
        config.load();
    }

    public void save() {
        config.write();
    }

    /**
     * Builds a new screen from the browser group on each call and passes the given parent through.
     */
    public Screen getBrowserScreen(Screen parent) {
        return browser.makeScreen(parent);
    }

    /**
     * Covers only the feature group; browser entries appear in getBrowserScreen instead.
     */
    public Screen getGeneralScreen(Screen parent) {
        return features.makeScreen(parent);
    }
}
