/*
 * Defines a named, described setting with a file key and a current value that starts at the
 * default; subclasses turn stored text into a value and supply the button that edits it.
 */
package sollelor.legitibrowser.config;

public abstract class Entry<T> {
    private final String key;
    private final String description;
    private final String name;
    private T value;

    public Entry(String key, T defaultValue, String name, String description) {
        this.key = key;
        this.value = defaultValue;
        this.description = description;
        this.name = name;
    }

    public String getKey() {
        return this.key;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public T get() {
        return this.value;
    }

    public void loadFrom(String raw) {
        // Whatever cast returns replaces the value, so cast has to cope with any text the file may
        // hold.
        this.value = this.cast(raw);
    }

    public void set(T newValue) {
        this.value = newValue;
    }

    protected abstract T cast(String raw);

    public void write(ConfigWriter writer) {
        // Stored via the value's toString unless a subclass overrides this, as RadioEntry does.
        writer.write(this.key, this.value);
    }

    protected abstract ConfigWidget<?> getWidget(int x, int y);

    public static int parseInt(String string, int backup) {
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            return backup;
        }
    }
}
