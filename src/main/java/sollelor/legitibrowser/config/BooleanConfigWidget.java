/*
 * Shows a boolean setting as a button labelled with its name, green when true and red when false.
 */
package sollelor.legitibrowser.config;

import net.minecraft.network.chat.Component;

public class BooleanConfigWidget extends ConfigWidget<BooleanEntry> {
    private static final int GREEN = 0xFF00FF00;
    private static final int RED = 0xFFDF5050;

    protected BooleanConfigWidget(int x, int y, final BooleanEntry configEntry) {
        super(x, y, makeComponent(configEntry), button -> {
            // Flipping first and then rebuilding the label keeps the colour in step with the new
            // value.
            configEntry.set(!configEntry.get());
            button.setMessage(makeComponent(configEntry));
        }, configEntry);
    }

    private static Component makeComponent(BooleanEntry entry) {
        return Component.literal(entry.getName()).withColor(entry.get() ? GREEN : RED);
    }
}
