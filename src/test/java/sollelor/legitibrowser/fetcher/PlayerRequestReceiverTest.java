/*
 * Feeds a JSON array of six players into PlayerRequestReceiver one character at a time, between
 * onStreamStart and endStreamAndGet, and checks the Player list that comes back, in input order.
 * The world key fills worldUUID, and a world of lobby makes isInLobby true.
 */
package sollelor.legitibrowser.fetcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedList;

import org.junit.jupiter.api.Test;

import sollelor.legitibrowser.wrapper.Player;
import sollelor.legitibrowser.wrapper.Rank;

class PlayerRequestReceiverTest {

    @Test
    void playersRanksAndLobby() {
        // Rank text matches in any letter case for vip, moderator and admin, while owner, a null
        // rank and a missing rank key all come out as MEMBER.
        String doc = "[{\"uuid\":\"u0\",\"name\":\"Steve\",\"rank\":\"vip\",\"world\":\"lobby\"},"
                + "{\"uuid\":\"u1\",\"name\":\"Alex\",\"rank\":\"MODERATOR\",\"world\":\"w-1\"},"
                + "{\"uuid\":\"u2\",\"name\":\"Ann\",\"rank\":\"Admin\",\"world\":\"w-2\"},"
                + "{\"uuid\":\"u3\",\"name\":\"Bo\",\"rank\":\"owner\",\"world\":\"w-3\"},"
                + "{\"uuid\":\"u4\",\"name\":\"Cy\",\"rank\":null,\"world\":\"w-4\"},"
                + "{\"uuid\":\"u5\",\"name\":\"Di\",\"world\":\"w-5\"}]";
        PlayerRequestReceiver receiver = new PlayerRequestReceiver();
        receiver.onStreamStart();
        // The receiver takes its input one char at a time, so the whole document is pushed through
        // before the list is read.
        for (char c : doc.toCharArray()) receiver.onChar(c);
        LinkedList<Player> players = receiver.endStreamAndGet();

        assertEquals(6, players.size());
        Player steve = players.getFirst();
        assertEquals("u0", steve.uuid);
        assertEquals("Steve", steve.username);
        assertEquals("w-1", players.get(1).worldUUID);
        assertTrue(steve.isInLobby());
        assertFalse(players.get(1).isInLobby());
        assertArrayEquals(new Rank[] {Rank.VIP, Rank.MODERATOR, Rank.ADMIN, Rank.MEMBER, Rank.MEMBER, Rank.MEMBER},
                players.stream().map(p -> p.rank).toArray());
    }
}
