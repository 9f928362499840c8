/*
 * Checks, at most once per run, whether the LegitiDevs API this mod targets has changed or is
 * unreachable. testCompatibility asks VERSION_URL for two version strings through Getter and a
 * VersionRequestReceiver. The callback parses each string and passes null for a missing one.
 * examine compares both versions with the targets, merges the two results and posts a chat warning
 * or notice unless the merged result is NONE.
 */
package sollelor.legitibrowser;

import sollelor.legitibrowser.fetcher.Getter;
import sollelor.legitibrowser.fetcher.VersionRequestReceiver;
import sollelor.legitibrowser.util.Version;

/**
 * Tests LegitiBrowser against the Legiti API to make sure it is not outdated
 */
public class LegitiDebugger {

    public static final String VERSION_URL = "https://api.legiti.dev";
    public static final Version TARGET_API_VERSION = new Version(3, 8, 0), TARGET_SCRAPER_VERSION = new Version(2, 27, 3);

    private static boolean hasBeenTested = false;

    public static void testCompatibility() {
        // The flag is set before the request is made, so later calls return here even if the first
        // request brings back no versions.
        if (hasBeenTested) return;
        hasBeenTested = true;

        VersionRequestReceiver receiver = new VersionRequestReceiver();
        Getter.makeConnection(VERSION_URL, receiver, versions -> {
            // versions[0] = api version, versions[1] = scraper version
            examine((versions[0] == null) ? null : Version.parse(versions[0]),
                    (versions[1] == null) ? null : Version.parse(versions[1]));
        });
    }

    private static void examine(Version apiVersion, Version scraperVersion) {
        var difference = Version.compare(apiVersion, TARGET_API_VERSION).merge(
                Version.compare(scraperVersion, TARGET_SCRAPER_VERSION));

        // INCALCULABLE gives the API-down warning, while MAJOR, MINOR and PATCH all give the same
        // notice whatever the level.
        String string = switch (difference) {
            case INCALCULABLE -> "§cWarning: The LegitiDevs API is down and so the API browser and player GUI LegitiBrowser features will not function";
            case MAJOR, PATCH, MINOR -> "§eNotice: This version of LegitiBrowser targets an older version of the LegitiDev API";
            case NONE -> "";
        };

        // Only NONE maps to the empty string, so a matching version sends no message.
        if (!string.isEmpty()) {
            LegitiBrowser.message(string);
        }
    }
}
