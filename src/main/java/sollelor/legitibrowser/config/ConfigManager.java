/*
 * Keeps config groups in insertion order and loads or saves all of them through one file path.
 */
package sollelor.legitibrowser.config;

import java.util.LinkedList;

public class ConfigManager {
    private final String filePath;
    private final LinkedList<EntryGroup> entryGroups;

    public ConfigManager(String path) {
        this.filePath = path;
        entryGroups = new LinkedList<>();
    }

    public void addGroup(EntryGroup group) {
        this.entryGroups.add(group);
    }

    public void load() {
        // The file is parsed once here, and each group is filled from that snapshot.
        ConfigReader reader = new ConfigReader(filePath);

        for (EntryGroup group : entryGroups) {
            reader.read(group);
        }
    }

    public void write() {
        ConfigWriter writer = new ConfigWriter(filePath);

        for (EntryGroup group : entryGroups) {
            group.writeTo(writer);
        }

        // One save after every group has appended writes the whole file at once.
        writer.save();
    }
}
