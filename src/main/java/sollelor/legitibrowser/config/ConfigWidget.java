/*
 * Wraps a config entry in a fixed 150 by 20 button that shows the entry's description as a
 * tooltip, runs the press callback given by its subclass, and draws only the default background
 * and label.
 */
package sollelor.legitibrowser.config;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

// This class is more of a "ConfigEntryWidget", but whatever
public class ConfigWidget<T extends Entry<?>> extends Button {
    public static final int CONFIG_WIDGET_HEIGHT = 20;
    public static final int CONFIG_WIDGET_WIDTH = 150;
    private final T configEntry;

    protected ConfigWidget(int x, int y, Component message, OnPress pressCallback, T configEntry) {
        // Every config widget shares this size, which the column and row maths in ConfigScreen
        // depends on.
        super(x, y, CONFIG_WIDGET_WIDTH, CONFIG_WIDGET_HEIGHT, message, pressCallback, DEFAULT_NARRATION);
        this.configEntry = configEntry;
        setTooltip(Tooltip.create(createTooltipComponent(configEntry.getDescription())));
    }

    private Component createTooltipComponent(String description) {
        // An empty description still gets a tooltip, built from an empty component.
        if (description.isEmpty()) return Component.empty();

        return Component.literal(description);
    }

    public T getConfigEntry() {
        return configEntry;
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        this.extractDefaultSprite(graphics);
        // Label text is drawn without hover text effects.
        this.extractDefaultLabel(graphics.textRendererForWidget(this, GuiGraphicsExtractor.HoveredTextEffects.NONE));
    }
}
