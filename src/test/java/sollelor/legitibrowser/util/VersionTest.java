/*
 * Checks that Version.compare names the most significant of major, minor and patch in which two
 * versions differ, or INCALCULABLE when either is null. Difference.merge keeps the more serious of
 * two results.
 */
package sollelor.legitibrowser.util;

import static org.junit.jupiter.api.Assertions.*;
import static sollelor.legitibrowser.util.Version.Difference.*;

import org.junit.jupiter.api.Test;

class VersionTest {

    @Test
    void compareGivesFirstDifferingPart() {
        Version target = Version.parse("3.8.0");
        assertEquals(NONE, Version.compare(new Version(3, 8, 0), target));
        // Only the first differing part counts, in either direction: 4.9.1 against 3.8.0 is MAJOR,
        // and 3.7.5 is MINOR.
        assertEquals(MAJOR, Version.compare(new Version(4, 9, 1), target));
        assertEquals(MINOR, Version.compare(new Version(3, 7, 5), target));
        // Parts compare as numbers, so 12 differs from 0 as a patch.
        assertEquals(PATCH, Version.compare(Version.parse("3.8.12"), target));
        assertEquals(INCALCULABLE, Version.compare(null, target));
        assertEquals(INCALCULABLE, Version.compare(target, null));
        // A non-numeric part makes parse throw NumberFormatException.
        assertThrows(NumberFormatException.class, () -> Version.parse("3.x.0"));
    }

    @Test
    void mergeKeepsTheMoreSerious() {
        assertEquals(MAJOR, PATCH.merge(MAJOR));
        assertEquals(MAJOR, MAJOR.merge(PATCH));
        // INCALCULABLE outranks NONE when merged.
        assertEquals(INCALCULABLE, NONE.merge(INCALCULABLE));
        assertEquals(MINOR, MINOR.merge(NONE));
        assertEquals(NONE, NONE.merge(NONE));
    }
}
