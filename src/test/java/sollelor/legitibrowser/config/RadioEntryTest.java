/*
 * Tests RadioEntry's index handling. Stored text that is not a valid index resets the entry to the
 * first option, and cycle wraps from the last option back to the first.
 */
package sollelor.legitibrowser.config;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RadioEntryTest {

    @Test
    void storedIndexOutOfRangeOrNotANumberFallsBackToFirst() {
        RadioEntry entry = new RadioEntry("k", new String[] {"x", "y", "z"}, 2, "K", "");
        for (String raw : new String[] {"3", "-1", "abc"}) {
            // Each round first loads "1" ("y"), so the fall back to "x" shows as a change and is
            // not confused with the default index 2, "z".
            entry.loadFrom("1");
            assertEquals("y", entry.get());
            entry.loadFrom(raw);
            assertEquals("x", entry.get(), raw);
            assertEquals(0, entry.getIndex(), raw);
        }
    }

    @Test
    void cycleWraps() {
        // Starting at index 1 of three options, two cycles go from 1 to 2 and then wrap to 0.
        RadioEntry entry = new RadioEntry("k", new String[] {"x", "y", "z"}, 1, "K", "");
        entry.cycle();
        assertEquals("z", entry.get());
        entry.cycle();
        assertEquals("x", entry.get());
        assertEquals(0, entry.getIndex());
    }
}
