/*
 * Gathers entries under a group title, writes all of them to a config writer and builds a config
 * screen listing them.
 */
package sollelor.legitibrowser.config;

import java.util.Collection;
import java.util.HashMap;

import net.minecraft.client.gui.screens.Screen;

public class EntryGroup {
    private final HashMap<String, Entry<?>> entries = new HashMap<>();
    private final String name;

    public EntryGroup(String groupName) {
        this.name = groupName;
    }

    public void addEntry(Entry<?> entry) {
        // Entries are keyed by display name, so a second entry with the same name replaces the
        // first.
        this.entries.put(entry.getName(), entry);
    }

    public void readFrom(ConfigReader reader) {
        reader.read(this);
    }

    public Entry<?> getEntry(String key) {
        return entries.get(key);
    }

    public Collection<Entry<?>> getEntries() {
        // HashMap order, not insertion order, sets the order of saved lines and screen buttons.
        return entries.values();
    }

    public void writeTo(ConfigWriter writer) {
        for (Entry<?> entry : getEntries()) {
            entry.write(writer);
        }
    }

    public ConfigScreen makeScreen(Screen parent) {
        return new ConfigScreen(getEntries(), this.name, parent);
    }
}
