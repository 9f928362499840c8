/*
 * Shows a multi-choice setting as a button labelled "name: value"; each press advances to the next
 * choice and relabels.
 */
package sollelor.legitibrowser.config;

import net.minecraft.network.chat.Component;

public class RadioConfigWidget extends ConfigWidget<RadioEntry> {
    protected RadioConfigWidget(int x, int y, RadioEntry configEntry) {
        super(x, y, makeComponent(configEntry), button -> {
            configEntry.cycle();
            // Relabelling after the cycle keeps the text on the new choice.
            button.setMessage(makeComponent(configEntry));
        }, configEntry);
    }

    private static Component makeComponent(RadioEntry configEntry) {
        return Component.literal(configEntry.getName() + ": " + configEntry.get());
    }
}
