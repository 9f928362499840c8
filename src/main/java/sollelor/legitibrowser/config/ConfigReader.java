/*
 * Parses a config file of "key: value" lines into a map when constructed, then copies matching
 * values into the entries of any group it is given.
 */
package sollelor.legitibrowser.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import sollelor.legitibrowser.LegitiBrowser;

public class ConfigReader {
    private final HashMap<String, String> rawEntries;
    private final File file;

    public ConfigReader(String path) {
        this.file = new File(path);
        this.rawEntries = new HashMap<>();
        readFile();
    }

    private void readFile() {
        try {
            // A missing or unreadable file is only logged, leaving the map empty so every entry
            // keeps its current value.
            List<String> content = Files.readAllLines(file.toPath());

            for (String line : content) {
                if (line.isBlank()) continue;

                String[] parts = line.split(":");

                // Lines with no colon or more than one are skipped, so "a: b: c" is ignored; a
                // repeated key keeps its last value.
                if (parts.length != 2) continue;

                rawEntries.put(parts[0].trim(), parts[1].trim());
            }
        } catch (IOException error) {
            LegitiBrowser.LOGGER.warn("Error reading config file: {}", error.toString());
        }
    }

    public void read(EntryGroup group) {
        for (Entry<?> configEntry : group.getEntries()) {
            String rawValue = rawEntries.get(configEntry.getKey());

            if (rawValue != null) {
                configEntry.loadFrom(rawValue);
            }
        }
    }
}
