/*
 * Collects "key: value" lines in memory and writes them to the config file in one go, creating the
 * file first if it is missing.
 */
package sollelor.legitibrowser.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import sollelor.legitibrowser.LegitiBrowser;

public class ConfigWriter {
    private final File file;
    private final StringBuilder builder;

    public ConfigWriter(String path) {
        this.file = new File(path);
        this.builder = new StringBuilder();
    }

    private boolean createFile() {
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException error) {
                LegitiBrowser.LOGGER.warn("Failed to create config file: {}", error.toString());
                return false;
            }
        }

        return true;
    }

    public void write(String key, Object value) {
        // A newline goes only between entries, so two writes give "a: true\nb: 1" with no trailing
        // newline.
        if (!builder.isEmpty()) {
            builder.append('\n');
        }

        builder.append(key).append(": ").append(value.toString());
    }

    public void save() {
        if (createFile()) {
            // FileWriter replaces the whole file, so only lines written to this writer remain; if
            // creation failed nothing is written.
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(builder.toString());
            } catch (IOException error) {
                LegitiBrowser.LOGGER.warn("Failed to save config file: {}", error.toString());
            }
        }
    }
}
