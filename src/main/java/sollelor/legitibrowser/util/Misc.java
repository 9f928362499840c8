/*
 * Static helpers for the browser client: formatting elapsed times, ratios and UUIDs, validating
 * usernames and UUIDs, filtering search text, and moving the client to the target server.
 * SERVER_IP is both the join address and the value that connection checks compare against.
 */
package sollelor.legitibrowser.util;

import java.net.URI;
import java.net.URISyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Util;

public class Misc {
    public static final String SERVER_IP = "legitimoose.com";

    private Misc() {

    }

    /**
     * Returns true as soon as the lengths differ or any character differs, comparing from the last
     * character backwards.
     */
    private static boolean fastVersionsUnequal(String s1, String s2) {
        int l = s1.length();

        if (l != s2.length())
            return true;

        for (int i = l - 1; i > -1; i--) {
            if (s1.charAt(i) != s2.charAt(i))
                return true;
        }

        return false;
    }

    public static String unixTimeSecondsToString(long time) {
        if (time == -1)
            return "Never";

        // Counts elapsed seconds from now. For example, 3725 gives 62 minutes and 5 seconds, then
        // 1 hour and 2 minutes, so the result is 1h 2m 5s. Years count as 365 days.
        int seconds = (int) ((System.currentTimeMillis() / 1000) - time);

        if (seconds <= 60)
            return seconds + "s";
        int minutes = seconds / 60;
        seconds = seconds % 60;

        if (minutes < 60)
            return minutes + "m " + seconds + "s";
        int hours = minutes / 60;
        minutes = minutes % 60;

        if (hours < 24)
            return hours + "h " + minutes + "m " + seconds + "s";
        int days = hours / 24;
        hours = hours % 24;

        if (days < 365)
            return days + "d " + hours + "h " + minutes + "m " + seconds + "s";
        int years = days / 365;
        days = days % 365;

        return years + "y " + days + "d " + hours + "h " + minutes + "m " + seconds + "s";
    }

    public static String insertHyphensIntoTrimmedUUID(String trimmedUUID) {
        final StringBuilder uuid = new StringBuilder(trimmedUUID);

        // Hyphens go in from the highest index down, so each insert leaves the earlier positions
        // unshifted. A 32-character input becomes the 8-4-4-4-12 form.
        uuid.insert(20, '-');
        uuid.insert(16, '-');
        uuid.insert(12, '-');
        uuid.insert(8, '-');

        return uuid.toString();
    }

    public static boolean isConnectedToLegitermoose() {
        ServerData server = Minecraft.getInstance().getCurrentServer();
        return server != null && server.ip.equals(SERVER_IP);
    }

    public static void disconnectAndJoinLegitermoose() {
        // Does nothing when already connected; otherwise closes the screen, leaves the current
        // world, then connects with no parent screen.
        if (isConnectedToLegitermoose()) return;
        Minecraft.getInstance().gui.setScreen(null);
        Minecraft.getInstance().disconnectFromWorld(Component.literal("Travelling to Legitermoose.Com!"));
        ConnectScreen.startConnecting(null, Minecraft.getInstance(), ServerAddress.parseString(SERVER_IP), new ServerData("Legitermoose dot Com", SERVER_IP, ServerData.Type.OTHER), false, null);
    }

    public static void setScreenThreadSafe(Screen screen) {
        // submit queues the change on the client's main thread, so this may be called from other
        // threads.
        Minecraft.getInstance().submit(() -> Minecraft.getInstance().gui.setScreen(screen));
    }

    public static String getUUID() {
        return Minecraft.getInstance().player.getStringUUID();
    }

    public static String makeQueryURLSafe(String query) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < query.length(); i++) {
            char chr = query.charAt(i);

            // Letters, digits and underscores are kept, spaces become %20, and everything else is
            // dropped; for example, a-b c gives ab%20c.
            if ((chr >= 'a' && chr <= 'z') ||
                    (chr >= 'A' && chr <= 'Z') ||
                    (chr >= '0' && chr <= '9') ||
                    chr == '_')
                sb.append(chr);
            else if (chr == ' ')
                sb.append("%20");
        }

        return sb.toString();
    }

    public static boolean sendChatCommandIfConnectedToLegitermoose(String command) {
        boolean isConnected = isConnectedToLegitermoose();
        // The command is sent only when connected to SERVER_IP, and the return value tells whether
        // it was.
        if (isConnected) Minecraft.getInstance().getConnection().sendCommand(command);
        return isConnected;
    }

    public static boolean versionIsOutOfDate(String version) {
        // Any version without the 26. prefix counts as out of date.
        return !version.startsWith("26.");

    }

    public static void openLegitiDevWebsite() {
        try {
            Util.getPlatform().openUri(new URI("https://browser-site.example"));
        } catch (URISyntaxException ignored) {

        }
    }

    public static void openWebsite(String url) {
        try {
            // A malformed URL is ignored, so nothing opens.
            Util.getPlatform().openUri(new URI(url));
        } catch (URISyntaxException ignored) {

        }
    }

    public static void openWebsite(URI uri) {
        Util.getPlatform().openUri(uri);
    }

    public static String ratioAsString(int value, int total) {
        // Zero on either side gives 0. Otherwise the float is cut to five characters: 1/3 prints
        // as 0.33333334 and becomes 0.333, while 1/4 stays 0.25.
        if (value == 0 || total == 0)
            return "0";

        String asString = String.valueOf(((float) value) / total);

        if (asString.length() > 4)
            asString = asString.substring(0, 5);

        return asString;
    }

    public static boolean validateUsername(String username) {
        // Accepts at most 16 characters, each a letter, digit or underscore.
        if (username.length() > 16) return false;

        for (int i = 0; i < username.length(); i++)
            if (!isValidUsernameCharacter(username.charAt(i))) return false;
        return true;
    }

    private static boolean isValidUsernameCharacter(char chr) {
        return (chr >= 'A' && chr <= 'Z') || (chr >= 'a' && chr <= 'z') || (chr >= '0' && chr <= '9') || chr == '_';
    }

    public static boolean isValidNonHyphenatedUUID(String uuid) {
        boolean isValid = uuid.length() == 32;

        if (isValid)
            for (int i = 0; i < 32; i++) {
                char chr = uuid.charAt(i);
                // Only digits and lowercase a to f pass, so uppercase hex or hyphens make the
                // check fail.
                if (chr < '0' || chr > '9')
                    if (chr < 'a' || chr > 'f') {
                        isValid = false;
                        break;
                    }
            }

        return isValid;
    }
}
