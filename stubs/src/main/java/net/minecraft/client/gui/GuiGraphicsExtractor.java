// Stand-in for the game's GuiGraphicsExtractor (shared/HOST.md): records what is drawn, as text
// lines, for the console's `screen`; nothing is rendered.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public enum HoveredTextEffects { NONE, TOOLTIP_ONLY, TOOLTIP_AND_CURSOR }

    /** What a widget draws its label with. */
    public record WidgetText(GuiGraphicsExtractor graphics, AbstractWidget widget) { }

    public final List<String> drawn = new ArrayList<>();
    public List<Component> tooltip;

    public void record(String line) { drawn.add(line); }

    public void item(ItemStack stack, int x, int y) { record("item " + stack.getHoverName().getString() + " at " + x + "," + y); }

    public void text(Font font, String text, int x, int y, int color) { text(font, text, x, y, color, true); }

    /**
     * Colour and shadow are ignored; the game draws the string, and here only a line is recorded.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        record("text \"" + text + "\" at " + x + "," + y);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { text(font, text.getString(), x, y, color, shadow); }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + String.format(" #%08X", color));
    }

    /** A texture that is not on the class path prints as missing. */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = Thread.currentThread().getContextClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        record("texture " + texture + (found ? "" : " (missing)") + " at " + x + "," + y + " size " + width + "x" + height);
    }

    /**
     * Only the lines are kept; font, position, image and style are dropped, and a later call
     * replaces earlier lines.
     */
    public void setTooltipForNextFrame(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y, Identifier style) {
        tooltip = lines;
    }

    public WidgetText textRendererForWidget(AbstractWidget widget, HoveredTextEffects effects) { return new WidgetText(this, widget); }
}
