/*
 * Streams JSON arrays of worlds into WorldRequestReceiver one character at a time and checks where
 * each field lands on World. Keys map to differently named fields, for example uuid to worldId and
 * last_scrape to lastScrapeTime. Escaped newlines are decoded. A featured_timestamp of -1 becomes
 * Never, and a real one becomes elapsed text. Reading ends at the first element without a uuid.
 */
package sollelor.legitibrowser.wrapper;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedList;

import org.junit.jupiter.api.Test;

import sollelor.legitibrowser.fetcher.WorldRequestReceiver;

class WorldParserTest {

    /**
     * One full world object in which only uuid and featured_timestamp vary; featured is pasted in
     * raw, so it can be a bare number such as -1.
     */
    static String world(String uuid, String featured) {
        return "{\"name\":\"PVP Arena\",\"description\":\"Fights.\\nBring a sword!\",\"icon\":\"minecraft:bow\","
                + "\"uuid\":\"" + uuid + "\",\"owner_name\":\"Bob\",\"owner_uuid\":\"1e250c70-dff6-4e52-8690-a9c144e7cf0f\","
                + "\"player_count\":38,\"max_players\":50,\"votes\":1109,\"visits\":63621,\"online\":true,"
                + "\"enforce_whitelist\":false,\"version\":\"26.1\",\"resource_pack_url\":\"\",\"creation_date\":\"2023-12-25\","
                + "\"creation_timestamp\":1703536359,\"featured_timestamp\":" + featured + ",\"last_scrape\":1703536999}";
    }

    static LinkedList<World> read(String doc) {
        WorldRequestReceiver receiver = new WorldRequestReceiver();
        receiver.onStreamStart();
        for (char c : doc.toCharArray()) receiver.onChar(c);
        return receiver.endStreamAndGet();
    }

    @Test
    void fieldsLandFromServedArray() {
        // Three days ago in Unix seconds, so featuredDate should begin with 3d followed by the
        // smaller units.
        long featured = System.currentTimeMillis() / 1000 - 3 * 86400;
        // The comma between elements is followed by a space, which the receiver has to pass over.
        LinkedList<World> worlds = read("[" + world("u0", "-1") + ", " + world("u1", String.valueOf(featured)) + "]");
        assertEquals(2, worlds.size());
        World w = worlds.getFirst();
        assertEquals("u0", w.worldId);
        assertEquals("PVP Arena", w.name);
        // The \n escape in the JSON arrives as a real newline.
        assertEquals("Fights.\nBring a sword!", w.description);
        assertEquals("minecraft:bow", w.icon);
        assertEquals("Bob", w.ownerName);
        assertEquals("1e250c70-dff6-4e52-8690-a9c144e7cf0f", w.ownerUUID);
        assertEquals(38, w.playerCount);
        assertEquals(50, w.maxPlayers);
        assertEquals(1109, w.votes);
        assertEquals(63621, w.visits);
        assertTrue(w.online);
        assertFalse(w.enforceWhitelist);
        assertEquals("26.1", w.version);
        // An empty string value stays empty rather than turning into null.
        assertEquals("", w.resourcePackURL);
        assertEquals("2023-12-25", w.creationDate);
        assertEquals(1703536359L, w.creationTimestamp);
        assertEquals(1703536999L, w.lastScrapeTime);
        assertEquals("Never", w.featuredDate);
        assertEquals("u1", worlds.get(1).worldId);
        assertTrue(worlds.get(1).featuredDate.startsWith("3d "), worlds.get(1).featuredDate);
    }

    @Test
    void readingStopsAtFirstElementWithoutUuid() {
        LinkedList<World> worlds = read("[" + world("u0", "-1") + ",{\"name\":\"gap\"}," + world("u2", "-1") + "]");
        // The element without a uuid ends reading, so u2 after it is lost, not skipped to; an
        // empty array gives an empty list.
        assertEquals(1, worlds.size());
        assertTrue(read("[]").isEmpty());
    }
}
