package sollelor.legitibrowser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sollelor.legitibrowser.ClientRun.gameDir;
import static sollelor.legitibrowser.ClientRun.play;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * One test a job of shared/JOBS.md, played through the console of the client that the loader
 * stand-in starts, against the game server and web stand-ins.
 */
class JobsTest {
    // The world browser's grid and toolbar, at 427 x 240 with the panel not centred.
    private static final String FIRST_WORLD = "click 134 70", TOOLBAR = " 128", SEARCH_BOX = "click 170 32";
    /**
     * Id of the first listed world, the target of the visit commands checked below.
     */
    private static final String PVP_ARENA = "43dfd84f-b8e8-4398-b703-60b150614304";

    @BeforeAll
    static void serve() throws Exception { ClientRun.web(true, null); }

    @AfterAll
    static void stop() throws Exception { ClientRun.web(false, null); }

    /** What the client printed for the first action typed as this line. */
    private static String after(String output, String action) {
        // Finds the first echo of the action. Its section runs until the next echoed "> " line, or
        // to the end of the output for the last action.
        int start = output.indexOf("> " + action + "\n");
        assertTrue(start >= 0, "no action " + action + " in\n" + output);
        // The search starts past the opening marker, so the action's own echo is not taken as its
        // end.
        int end = output.indexOf("\n> ", start + 2);
        return output.substring(start, end < 0 ? output.length() : end);
    }

    /**
     * Toolbar slots are 18 pixels apart from x 134, so slot 8 is clicked at 134 + 144 = 278, y
     * 128.
     */
    private static String toolbar(int slot) { return "click " + (134 + 18 * slot) + TOOLBAR; }

    @Test
    void job1LoadReadsSettingsAndRegistersCommands() throws Exception {
        // Settings are read from the game directory at start, so the toggle already shows on with
        // no click.
        String out = play(gameDir("anti-spyware: true"), "/legiticonfig features", "screen");
        assertTrue(out.contains("button \"Anti Spyware\" #00FF00"), out);
    }

    @Test
    void job2aBrowserShowsPageZeroWithTooltips() throws Exception {
        String screen = after(play("/legitibrowse", "hover 134 70", "screen"), "screen");
        assertTrue(screen.contains("texture legitiworldbrowser:textures/gui/rainbow.png at 124,49"), screen);
        // Expects 27 grid items plus 12 others. Splitting on the item prefix yields one more piece
        // than there are items, hence the minus one.
        assertEquals(27 + 12, screen.split("\n  item ").length - 1, screen);
        assertTrue(screen.contains("tooltip:\n    §fPVP Arena"), screen);
        assertTrue(screen.contains("§a38/50 §7playing"), screen);
        assertTrue(screen.contains("text box \"\" hint \""), screen);
    }

    @Test
    void job2bPagingWithCooldown() throws Exception {
        // The second Next click comes at once and must be refused as on cooldown. The 600 wait
        // lets the following Previous click through.
        String out = play("/legitibrowse", toolbar(8), toolbar(8), "wait 600", toolbar(0), "screen");
        assertTrue(out.contains("[chat] Scrolling is on cooldown"), out);
        // Page 1 (13 worlds) was loaded, and Previous shows page 0 again.
        assertTrue(after(out, "screen").contains("Loaded 13 worlds"), out);
        assertTrue(after(out, "screen").contains("item §fPVP Arena at 132,68"), out);
    }

    @Test
    void job2cWorldPanelVisitAndClose() throws Exception {
        // A login (the visit) closes the browser, so it is opened again.
        String out = play("join", "/legitibrowse", FIRST_WORLD, "screen", "click 290 110", "screen ",
            "click 135 71", toolbar(4), "/legitibrowse ", "click 134 70 1");
        // The first screen, taken right after the grid click, shows the world panel.
        assertTrue(after(out, "screen").contains("Name: PVP Arena"), out);
        // "screen " with a trailing space is the second screen, taken after the click at 290,110
        // closed the panel.
        assertFalse(after(out, "screen ").contains("Name: PVP Arena"), out);
        // Toolbar slot 4 in the reopened panel sends the visit command. A right click (button 1)
        // on the first grid cell sends the same command.
        assertTrue(after(out, toolbar(4)).contains("[to server] /world " + PVP_ARENA), out);
        assertTrue(after(out, "click 134 70 1").contains("[to server] /world " + PVP_ARENA), out);
    }

    @Test
    void job2dSearch() throws Exception {
        // Keys are GLFW codes: 257 is Enter and 259 is Backspace. Each wait 600 lets the search
        // cooldown pass before the next Enter.
        String out = play("/legitibrowse", SEARCH_BOX, "type arena", "key 257", "screen", "wait 600",
            "key 259", "key 259", "key 259", "key 259", "type qq", "key 257", "screen", "wait 600", "key 259", "key 259",
            "type a@", "key 257 ", "type b", "key 257  ");
        assertTrue(after(out, "screen").contains("Loaded 6 worlds"), out);
        // The last screen echo belongs to the second search, which must show the not-found item.
        String nothing = out.substring(out.lastIndexOf("> screen"));
        assertTrue(nothing.contains("item §4Nothing Found"), nothing);
        // "a@" is "a" once made URL-safe: too short to send, so the next search is not on cooldown.
        assertFalse(after(out, "key 257  ").contains("Scrolling is on cooldown"), out);
    }

    @Test
    void job2eOwnerSearchAndUnknownName() throws Exception {
        // An @ prefix searches by owner name. The run of backspaces clears the box before the
        // unknown name is typed.
        String out = play("/legitibrowse", SEARCH_BOX, "type @BuilderBob", "key 257", "screen", "wait 600",
            "key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "key 259",
            "type NoSuchPerson", "key 257", "screen");
        // The owner search lists that player's worlds along with their count.
        assertTrue(after(out, "screen").contains("BuilderBob's Worlds:"), out);
        assertTrue(after(out, "screen").contains("Count: 8"), out);
        // The unknown owner is reported on the final screen.
        assertTrue(out.substring(out.lastIndexOf("> screen")).contains("Player does not exist"), out);
    }

    @Test
    void job2fMoreWorldsBySameCreator() throws Exception {
        // Slot 3 of the first world's panel lists the other worlds by the same creator.
        String out = play("/legitibrowse", FIRST_WORLD, toolbar(3), "screen");
        assertTrue(after(out, "screen").contains("Loaded 8 worlds"), out);
        assertTrue(after(out, "screen").contains("BuilderBob's Worlds:"), out);
    }

    @Test
    void job2gViewYourWorlds() throws Exception {
        // The cell drawn at 186,68 is clicked at 188,70, two pixels in, as with the other grid
        // clicks (134,70 against the first item at 132,68).
        String out = play("join", "/legitibrowse", toolbar(6), "screen", "click 188 70");
        assertTrue(after(out, "screen").contains("item §fPlayerOne Hub"), out);
        assertTrue(after(out, "screen").contains("item §4World Slots at 186,68"), out);
        assertTrue(after(out, "click 188 70").contains("[to server] /create"), out);
    }

    @Test
    void job2hSortCyclesAndFlips() throws Exception {
        // The first click switches the sort, and the hover shows its tooltip. After the wait, a
        // right click flips the order. The last click follows that right click with no wait, which
        // is where the sort cooldown message is expected.
        String out = play("/legitibrowse", "click 278 28", "hover 278 28", "screen", "wait 600", "click 278 28 1", "screen",
            "click 278 28");
        String votes = after(out, "screen");
        // Sorted by votes in descending order, Elytra Races comes first.
        assertTrue(votes.contains("item §fElytra Races at 132,68"), votes);
        assertTrue(votes.contains("§e  Votes") && votes.contains("§e  Descending"), votes);
        String ascending = out.substring(out.lastIndexOf("> screen"));
        // Ascending order puts Sky Islands first.
        assertTrue(ascending.contains("item §fSky Islands at 132,68"), ascending);
        assertTrue(ascending.contains("§e  Ascending"), ascending);
        assertTrue(out.contains("[chat] Sorting is on cooldown"), out);
    }

    @Test
    void job2iToolbarLinks() throws Exception {
        // A search is made first, so that the click at 134,28 can be shown to return to the
        // unfiltered page 0.
        String out = play("/legitibrowse", SEARCH_BOX, "type arena", "key 257", "wait 600", "click 134 28", "screen",
            toolbar(1), toolbar(7), "screen", "key 256", toolbar(5));
        assertTrue(after(out, "screen").contains("item §fSkyblock Classic"), "Return shows page 0 again");
        // Toolbar slot 1 opens a web page. Slot 7 opens the config screen, and after Escape (256)
        // slot 5 starts a login.
        assertTrue(after(out, toolbar(1)).contains("[browser] "), out);
        assertTrue(out.substring(out.lastIndexOf("> screen")).contains("Browser Config"), out);
        assertTrue(after(out, toolbar(5)).contains("[login] legitimoose.com"), out);
    }

    @Test
    void job3PlayerViewer() throws Exception {
        // A login (the visit) closes the viewer, so it is opened again.
        String out = play("join", "/legitiwho", "screen", "click 170 70", toolbar(3), toolbar(5), "screen",
            "/legitiwho ", "click 171 71", toolbar(4), "/legitiwho  ", "click 170 70 1");
        String players = after(out, "screen");
        // Twelve players in total, five of them in the lobby.
        assertTrue(players.contains("Loaded 12 players") && players.contains("§fTotal §b12 §fLobby §b5"), players);
        // Toolbar slot 3 of the player panel opens the player's profile page, and slot 5 fills the
        // chat box with a /msg command.
        assertTrue(after(out, toolbar(3)).contains("[browser] https://namemc.com/BuilderBob"), out);
        assertTrue(out.substring(out.lastIndexOf("> screen")).contains("text box \"/msg BuilderBob \""), out);
        assertTrue(after(out, toolbar(4)).contains("[to server] /world " + PVP_ARENA), out);
        assertTrue(after(out, "click 170 70 1").contains("[to server] /world " + PVP_ARENA), out);
    }

    @Test
    void job4ConfigToggleSavedAndReadBack() throws Exception {
        Path dir = gameDir();
        // The two clicks open the feature page and toggle Anti Spyware; Escape (256) then returns
        // to the picker.
        String out = play(dir, "/legiticonfig", "click 240 112", "click 220 172", "screen", "key 256", "screen");
        assertTrue(after(out, "screen").contains("button \"Anti Spyware\" #00FF00"), out);
        assertTrue(out.substring(out.lastIndexOf("> screen")).contains("ConfigPickerScreen"), out);
        // The toggle is written to the game directory's settings file.
        assertTrue(Files.readString(dir.resolve("legitibrowser")).contains("anti-spyware: true"));
        // A second client on the same directory reads the file back, and /legiticonfig browser
        // opens that page directly.
        String next = play(dir, "/legiticonfig browser", "screen", "click 220 85", "screen");
        assertTrue(after(next, "screen").contains("text \"Browser Config\""), next);
        assertTrue(next.substring(next.lastIndexOf("> screen")).contains("button \"Background: Classic\""), next);
    }

    @Test
    void job5RandomWorld() throws Exception {
        // after finds the first run, made before join and refused. lastIndexOf finds the second,
        // made after join.
        String out = play("/legitirandom", "join", "/legitirandom");
        assertTrue(after(out, "/legitirandom").contains("You must be connected to Legitermoose"), out);
        String random = out.substring(out.lastIndexOf("> /legitirandom"));
        assertTrue(random.contains("[to server] /browse\n[to server] /world "), random);
    }

    @Test
    void job6CodeLinkOpens() throws Exception {
        String out = play("/legiticode", "join", "/legiticode");
        assertTrue(after(out, "/legiticode").contains("You must be connected to Legitermoose"), out);
        assertTrue(out.substring(out.lastIndexOf("> /legiticode")).contains("[browser] https://legitimoose.com/code/PlayerOne"), out);
    }

    @Test
    void job7LobbyAndWorldMoves() throws Exception {
        // With auto-beg on, reaching the lobby by join, /l or a kick message sends the /trigger
        // commands. Going to a world or to /hub sends none.
        String out = play(gameDir("auto-beg: true"), "join", "/world " + PVP_ARENA, "/l", "server You were kicked from that world", "leave", "/hub");
        assertTrue(after(out, "join").contains("/trigger elytra\n[to server] /trigger beg"), out);
        assertFalse(after(out, "/world " + PVP_ARENA).contains("/trigger"), out);
        assertTrue(after(out, "/l").contains("/trigger elytra"), out);
        assertTrue(after(out, "server You were kicked from that world").contains("/trigger elytra"), out);
        assertFalse(after(out, "/hub").contains("/trigger"), out);
    }

    @Test
    void job7CompatibilityNotice() throws Exception {
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, Files.readString(Path.of("stubs/src/main/resources/standin/data.json")).replace("\"3.8.0\"", "\"3.9.0\""));
        try {
            ClientRun.web(true, data);
            assertTrue(play("join").contains("Notice: This version of LegitiBrowser targets an older version"));
        } finally {
            // Restores the default data so later tests are unaffected.
            ClientRun.web(true, null);
        }
    }

    @Test
    void job8Compass() throws Exception {
        // Using a held compass in the lobby sends /play. Attacking inside a world sends nothing to
        // the server.
        String out = play("hold minecraft:compass", "join", "use", "/world " + PVP_ARENA, "attack");
        assertTrue(after(out, "use").contains("[to server] /play"), out);
        assertFalse(after(out, "attack").contains("[to server]"), out);
    }

    @Test
    void job9PlayerViewerOnRightClick() throws Exception {
        // Right-clicking the looked-at player while standing sends nothing. Only the click while
        // sneaking sends /visit with that name.
        String out = play("join", "look Steve_Miner", "use", "sneak on", "use");
        assertFalse(after(out, "use").contains("/visit"), out);
        assertTrue(out.substring(out.lastIndexOf("> use")).contains("[to server] /visit Steve_Miner"), out);
    }

    @Test
    void job10QuickPlayIcons() throws Exception {
        // players-icon is turned on so the extra menu entries appear. Slot 46 holds the API
        // Browser entry.
        String out = play(gameDir("players-icon: true"), "join", "/play", "screen", "slot 46", "screen");
        String menu = after(out, "screen");
        assertTrue(menu.contains("slot 45: §dLegitiBrowser Config") && menu.contains("slot 46: §dAPI Browser")
            && menu.contains("slot 47: §dRandom World") && menu.contains("slot 48: §dOnline Players"), menu);
        // The slot click is handled by the client and not sent to the server; it opens WorldScreen
        // instead.
        assertFalse(after(out, "slot 46").contains("click slot"), out);
        assertTrue(out.substring(out.lastIndexOf("> screen")).contains("[screen] WorldScreen"), out);
    }

    @Test
    void job11SimpleVote() throws Exception {
        // The first /vote, in the lobby, must not click anything. Inside a world, /vote clicks
        // slot 15 of the vote menu, confirms the vote and closes the menu.
        String out = play(gameDir("simple-vote: true"), "join", "/vote", "/world " + PVP_ARENA, "/vote", "screen");
        assertFalse(after(out, "/vote").contains("click slot"), out);
        String vote = out.substring(out.lastIndexOf("> /vote"));
        assertTrue(vote.contains("[to server] click slot 15 button 0\n[chat] You voted for this world!"), vote);
        assertTrue(vote.contains("[screen] none"), vote);
    }

    @Test
    void job12GlobalChatLogo() throws Exception {
        // With global-chat-logo on, the shout arrives in chat with a logo prefix in front of the
        // sender.
        assertTrue(play(gameDir("global-chat-logo: true"), "join", "/shout hello").contains("[chat] §e\uD83C\uDF10  PlayerOne: hello"));
    }

    @Test
    void job13AntiSpyware() throws Exception {
        // With anti-spyware on, chat in the lobby is sent with a ":: " prefix, while chat inside a
        // world goes out unchanged.
        String out = play(gameDir("anti-spyware: true"), "join", "say hi", "/world " + PVP_ARENA, "say there");
        assertTrue(out.contains("[to server] :: hi") && out.contains("[to server] there\n"), out);
    }

    @Test
    void job14BotIntegration() throws Exception {
        // "chat !" opens the bot command suggestions. "type bl" narrows them, and after the tab
        // line marks the bot as spectator, the list is shown again.
        String out = play("join", "say !help", "chat !", "screen", "type bl", "screen", "key 256", "tab LegitermooseAPI spectator",
            "chat !", "screen");
        // The bot's reply to !help must be the last output of that action.
        assertTrue(after(out, "say !help").endsWith("Running help for PlayerOne\n[chat] Done."), out);
        String all = after(out, "screen");
        assertTrue(all.contains("text \"bot\"") && all.contains("Warning: the bot is offline"), all);
        String narrowed = after(out, "type bl");
        // after would stop at the next echo, the screen action, so the text is cut at the
        // following key action to include that screen.
        assertTrue(out.substring(out.indexOf("> type bl")).split("> key")[0].contains("text \"block\""), narrowed);
        String spectator = out.substring(out.lastIndexOf("> screen"));
        // Once the bot is a spectator, neither its entry nor the offline warning is shown.
        assertFalse(spectator.contains("text \"bot\"") || spectator.contains("offline"), spectator);
    }

    @Test
    void job15ChestHunter() throws Exception {
        // A chest at 3,0,4 with the player moved next to it; after 11 ticks, the screen lists the
        // chest.
        String out = play(gameDir("chest-hunter: true"), "chest 3 0 4", "move 3 0 5", "tick 11", "screen");
        assertTrue(after(out, "screen").contains("item Chest at 5,5\n  text \"Close\" at 25,10"), out);
    }

    @Test
    void job16ConnectionError() throws Exception {
        try {
            ClientRun.web(false, null);
            String out = play("/legitibrowse", "screen");
            assertTrue(out.contains("[chat] Error: Check internet connection, and status.legiti.dev"), out);
            assertTrue(after(out, "screen").contains("[screen] none"), out);
        } finally {
            ClientRun.web(true, null);
        }
    }
}
