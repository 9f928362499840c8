/*
 * Holds an on/off setting that reads back from text and opens a toggle button.
 */
package sollelor.legitibrowser.config;

public class BooleanEntry extends Entry<Boolean> {
    public BooleanEntry(String key, boolean defaultValue, String name, String description) {
        super(key, defaultValue, name, description);
    }

    @Override
    protected Boolean cast(String raw) {
        // Only the exact text "true" gives true; "True", "1" or anything else gives false.
        return raw.equals("true");
    }

    @Override
    protected ConfigWidget<BooleanEntry> getWidget(int x, int y) {
        return new BooleanConfigWidget(x, y, this);
    }
}
