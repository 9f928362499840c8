/*
 * Tests that an EntryGroup's entries survive being written to a settings file and read back. They
 * also check that reading skips malformed lines and a missing file, while still accepting lines
 * with extra spaces.
 */
package sollelor.legitibrowser.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigReaderTest {

    final BooleanEntry flag = new BooleanEntry("flag", true, "Flag", "");
    /**
     * Options x, y and z, starting at index 1 ("y").
     */
    final RadioEntry radio = new RadioEntry("radio", new String[] {"x", "y", "z"}, 1, "Radio", "");
    final EntryGroup group = new EntryGroup("g");

    /**
     * The entries are added to the group here, so every instance, including the second one in the
     * round trip, gets its own group with fresh defaults.
     */
    ConfigReaderTest() {
        group.addEntry(flag);
        group.addEntry(radio);
    }

    @Test
    void roundTripThroughFile(@TempDir Path dir) throws IOException {
        flag.set(false);
        // cycle moves the radio from index 1 to 2, which is saved as "radio: 2".
        radio.cycle();
        ConfigWriter writer = new ConfigWriter(dir.resolve("cfg").toString());
        group.writeTo(writer);
        writer.save();
        assertTrue(Files.readString(dir.resolve("cfg")).contains("radio: 2"));

        // A fresh instance starts from the defaults, true and "y", so the values read back prove
        // that the file was used.
        ConfigReaderTest fresh = new ConfigReaderTest();
        fresh.group.readFrom(new ConfigReader(dir.resolve("cfg").toString()));
        assertFalse(fresh.flag.get());
        assertEquals("z", fresh.radio.get());
        assertEquals(2, fresh.radio.getIndex());
    }

    @Test
    void badLinesAndMissingFileLeaveValuesGoodLinesAreTrimmed(@TempDir Path dir) throws IOException {
        // Only the padded "  radio  :  2 " line takes effect. The two-colon flag line, the blank
        // lines, the valueless "radio:" and the unknown "other" change nothing.
        Files.writeString(dir.resolve("cfg"), "flag: false: c\n\n   \n  radio  :  2 \nradio:\nother: 0\n");
        group.readFrom(new ConfigReader(dir.resolve("cfg").toString()));
        // Reading from a missing file leaves every value as it was.
        group.readFrom(new ConfigReader(dir.resolve("missing").toString()));
        assertTrue(flag.get());
        assertEquals("z", radio.get());
    }
}
