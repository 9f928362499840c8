/*
 * Holds the data of one listed world, with one derived check: isOutdated compares the last scrape
 * time against the current clock.
 */
package sollelor.legitibrowser.wrapper;

/**
 * One world as the Legiti API lists it. WorldParser fills the fields; text fields are never null
 * once parsed, and every time is in unix seconds.
 */
public class World {

    /**
     * Scraped data older than this, in seconds, is flagged as outdated (two days).
     */
    public static final long OUTDATED_THRESHOLD_SECONDS = 2 * 24 * 60 * 60;

    public String name;
    public String description;
    /**
     * Item id of the world's icon, such as "minecraft:grass_block".
     */
    public String icon;
    public String worldId;
    public String ownerName;
    /**
     * Hyphenated, so ItemBuilder.headOf can read it.
     */
    public String ownerUUID;

    /**
     * Counts as the API reports them; nothing here checks that playerCount stays within
     * maxPlayers.
     */
    public int playerCount;
    public int maxPlayers;
    public int votes;
    public int visits;

    public boolean online;
    public boolean enforceWhitelist;

    public String version;
    /**
     * Empty when the world has no resource pack.
     */
    public String resourcePackURL;
    /**
     * Kept as the API's text, next to creationTimestamp, which holds the same moment in unix
     * seconds.
     */
    public String creationDate;
    public long creationTimestamp;
    /**
     * "Never", or the time since the world was featured as Misc.unixTimeSecondsToString gives it.
     */
    public String featuredDate;
    /**
     * Unix seconds of the last scrape, read by isOutdated.
     */
    public long lastScrapeTime;

    /**
     * True when the world was last scraped more than OUTDATED_THRESHOLD_SECONDS ago.
     */
    public static boolean isOutdated(World world) {
        // Milliseconds are divided down to seconds to match lastScrapeTime. The comparison is
        // strict, so data exactly 172800 seconds (two days) old is not yet outdated.
        long now = System.currentTimeMillis() / 1000;
        return now - world.lastScrapeTime > OUTDATED_THRESHOLD_SECONDS;
    }
}
