/*
 * Lays out one button per config entry in two centred columns under a title and scrolls them with
 * the mouse wheel. Layout runs once, in the constructor, from the gui-scaled window size;
 * scrolling shifts every widget and the title by the same amount while scrollOffset counts how far
 * down the view sits.
 */
package sollelor.legitibrowser.config;

import com.mojang.blaze3d.platform.Window;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    private final List<ConfigWidget<?>> widgets;
    private final StringWidget titleWidget;
    private StringWidget scrollWidget;
    private final Screen parent;
    private boolean hasBeenOpened;
    private int scrollOffset;
    private int maxScrollOffset;

    public ConfigScreen(Collection<Entry<?>> configEntries, String title, Screen parent) {
        super(Component.empty());
        // Created before the widgets, since layout repositions it above the first row.
        this.titleWidget = createTitleWidget(title);
        this.widgets = getAndFormatWidgets(configEntries);
        this.parent = parent;
    }

    private StringWidget createTitleWidget(String title) {
        Font font = Minecraft.getInstance().font;
        int width = font.width(title);
        int x = Minecraft.getInstance().getWindow().getGuiScaledWidth() / 2 - width / 2;
        int y = 35;
        StringWidget widget = new StringWidget(x, y, width, font.lineHeight, Component.literal(title), font);
        this.addRenderableOnly(widget);
        return widget;
    }

    private List<ConfigWidget<?>> getAndFormatWidgets(Collection<Entry<?>> configEntries) {
        Window window = Minecraft.getInstance().getWindow();
        int halfGuiWidth = window.getGuiScaledWidth() / 2;
        int halfGuiHeight = window.getGuiScaledHeight() / 2;
        int leftestX = halfGuiWidth - ConfigWidget.CONFIG_WIDGET_WIDTH - 5;
        int x = leftestX;
        // Estimated height of two columns at a 25-pixel row pitch: 4 entries give 4 * 25 / 2 = 50.
        int neededHeight = configEntries.size() * (ConfigWidget.CONFIG_WIDGET_HEIGHT + 5) / 2;
        // Centred, but never above 45: gui height 240 with 4 entries gives max(120 - 25, 45) = 95.
        int y = Math.max(halfGuiHeight - (neededHeight / 2), 45);
        this.titleWidget.setY(y - Minecraft.getInstance().font.lineHeight - 35);
        List<ConfigWidget<?>> widgets = new LinkedList<>();

        for (Entry<?> configEntry : configEntries) {
            ConfigWidget<?> widget = configEntry.getWidget(x, y);
            this.addRenderableWidget(widget);
            widgets.add(widget);

            // Every second widget ends a row; with half width 200 the columns sit at x 45 and 205.
            if (widgets.size() % 2 == 0) {
                x = leftestX;
                y += ConfigWidget.CONFIG_WIDGET_HEIGHT + 5;
            } else {
                x = halfGuiWidth + 5;
            }
        }

        // Zero or negative when everything fits, which refuses every down step.
        maxScrollOffset = y + ConfigWidget.CONFIG_WIDGET_HEIGHT + 5 - window.getGuiScaledHeight();
        scrollOffset = 0;

        if (y > window.getGuiScaledHeight()) {
            int width = font.width("Scroll Down");
            int hintX = window.getGuiScaledWidth() - width - 10;
            this.scrollWidget = new StringWidget(hintX, window.getGuiScaledHeight() - font.lineHeight - 3, width, font.lineHeight, Component.literal("Scroll Down"), font);
            this.addRenderableOnly(scrollWidget);
        }

        return widgets;
    }

    @Override
    public void init() {
        super.init();

        // Any init after the first clears the current screen instead of rebuilding the layout.
        if (this.hasBeenOpened) {
            Minecraft.getInstance().gui.setScreen(null);
            return;
        }

        this.hasBeenOpened = true;
    }

    private void move(boolean down, int pixels) {
        // An up-scroll at the top does nothing and leaves the hint in place.
        if (!down && scrollOffset == 0) return;

        if (scrollWidget != null) {
            removeWidget(scrollWidget);
            scrollWidget = null;
        }

        // A step past the top moves back only as far as the top.
        if (!down && scrollOffset - pixels < 0) {
            pixels = scrollOffset;
        }

        // A step past the limit is dropped whole, not shortened: with 5 pixels left, a 10-pixel
        // step moves nothing.
        if (down && scrollOffset + pixels > maxScrollOffset) {
            return;
        }

        // Down gives a negative amount, lifting the widgets and raising scrollOffset.
        int amount = down ? -pixels : pixels;
        scrollOffset -= amount;

        for (ConfigWidget<?> widget : widgets) {
            widget.setY(widget.getY() + amount);
        }

        titleWidget.setY(titleWidget.getY() + amount);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Each whole unit of wheel delta is 10 pixels; a delta below 1 in size truncates to 0.
        move(scrollY < 0, Math.abs((int) scrollY) * 10);
        return false;
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().gui.setScreen(parent);
    }
}
