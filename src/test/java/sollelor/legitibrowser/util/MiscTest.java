/*
 * Tests the Misc helpers against fixed inputs. Its elapsed-time checks depend on the clock, so
 * they run through ago, which anchors each expected value to a single second.
 */
package sollelor.legitibrowser.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MiscTest {

    /**
     * Thirty-two lowercase hex digits, the form that isValidNonHyphenatedUUID accepts; uppercase,
     * a non-hex letter or only 31 digits are rejected.
     */
    static final String HEX = "0123456789abcdef0123456789abcdef";

    /** Retries when the clock's second changes during the call. */
    static String ago(long seconds) {
        while (true) {
            long now = System.currentTimeMillis() / 1000;
            String text = Misc.unixTimeSecondsToString(now - seconds);
            // A second boundary between the two clock reads would add one, for example turning 61
            // into 1m 2s, so the result is kept only if both reads agree.
            if (now == System.currentTimeMillis() / 1000) return text;
        }
    }

    @Test
    void uuids() {
        // Hyphens split the 32 digits into groups of 8, 4, 4, 4 and 12.
        assertEquals("01234567-89ab-cdef-0123-456789abcdef", Misc.insertHyphensIntoTrimmedUUID(HEX));
        assertTrue(Misc.isValidNonHyphenatedUUID(HEX));
        assertFalse(Misc.isValidNonHyphenatedUUID(HEX.toUpperCase()));
        assertFalse(Misc.isValidNonHyphenatedUUID(HEX.replace('f', 'g')));
        assertFalse(Misc.isValidNonHyphenatedUUID(HEX.substring(1)));
    }

    @Test
    void usernamesAndQueries() {
        // Up to 16 letters, digits or underscores pass, while 17 characters or a hyphen fail; the
        // empty name passes.
        assertTrue(Misc.validateUsername("Abc_019xyz_ABCDE"));
        assertFalse(Misc.validateUsername("Abc_019xyz_ABCDEF"));
        assertTrue(Misc.validateUsername(""));
        assertFalse(Misc.validateUsername("bad-name"));
        // The space becomes %20, the hyphen and é are dropped, and letters, digits and the
        // underscore are kept.
        assertEquals("a%20bc_D9", Misc.makeQueryURLSafe("a b-c_D9é"));
    }

    @Test
    void ratios() {
        // A zero on either side gives 0; otherwise 1/3 prints as 0.333 and 1/2 as 0.5, without
        // trailing zeros.
        assertEquals("0", Misc.ratioAsString(0, 3));
        assertEquals("0", Misc.ratioAsString(3, 0));
        assertEquals("0.333", Misc.ratioAsString(1, 3));
        assertEquals("0.5", Misc.ratioAsString(1, 2));
    }

    @Test
    void elapsedTimes() {
        // -1 means Never. Exactly 60 seconds still prints as 60s, while 61 becomes 1m 1s. Once a
        // larger unit shows, every smaller one follows even at zero: 367 days and 5 s give 1y 2d
        // 0h 0m 5s.
        assertEquals("Never", Misc.unixTimeSecondsToString(-1));
        assertEquals("60s", ago(60));
        assertEquals("1m 1s", ago(61));
        assertEquals("1h 1m 40s", ago(3700));
        assertEquals("1d 1h 1m 1s", ago(90061));
        assertEquals("1y 2d 0h 0m 5s", ago(367 * 86400 + 5));
    }

    @Test
    void versionPrefix() {
        assertFalse(Misc.versionIsOutOfDate("26.1"));
        assertTrue(Misc.versionIsOutOfDate("1.26"));
    }
}
