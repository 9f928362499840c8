/*
 * Holds a setting that picks one of a fixed list of strings, tracked by index; the index, not the
 * string, is what gets saved.
 */
package sollelor.legitibrowser.config;

// I realize now that radio is the wrong name, but whatever
public class RadioEntry extends Entry<String> {
    private final String[] values;
    private int index;

    public RadioEntry(String key, String[] values, int defaultValueIndex, String name, String description) {
        super(key, values[defaultValueIndex], name, description);
        this.index = defaultValueIndex;
        this.values = values;
    }

    @Override
    protected String cast(String raw) {
        // Parsing also moves the index, keeping it matched to the returned value; text like "abc"
        // falls back to 0.
        this.index = parseInt(raw, 0);

        // Out-of-range stored indices fall back to the first value
        if (this.index < 0 || this.index >= values.length) {
            this.index = 0;
        }

        return values[this.index];
    }

    public void cycle() {
        // Wraps after the last value: with three values, index 2 goes to 0.
        this.index = index == values.length - 1 ? 0 : index + 1;
        this.set(values[index]);
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public void write(ConfigWriter writer) {
        writer.write(this.getKey(), this.index);
    }

    @Override
    protected ConfigWidget<?> getWidget(int x, int y) {
        return new RadioConfigWidget(x, y, this);
    }
}
