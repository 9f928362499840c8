/*
 * Checks World.isOutdated against the clock: a last scrape 5 s beyond OUTDATED_THRESHOLD_SECONDS
 * counts as outdated, and 5 s within it does not.
 */
package sollelor.legitibrowser.wrapper;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WorldTest {

    @Test
    void outdatedOnlyPastTwoDays() {
        World world = new World();
        long now = System.currentTimeMillis() / 1000;
        world.lastScrapeTime = now - World.OUTDATED_THRESHOLD_SECONDS - 5;
        assertTrue(World.isOutdated(world));
        world.lastScrapeTime = now - World.OUTDATED_THRESHOLD_SECONDS + 5;
        assertFalse(World.isOutdated(world));
    }
}
