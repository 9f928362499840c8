/*
 * Draws a translucent black box with lines of text stacked inside it; the static helpers size a
 * box to fit a list of lines in the game font.
 */
package sollelor.legitibrowser.screen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class InfoArea {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    final List<String> lines;

    public InfoArea(int x, int y, int width, int height, List<String> lines){
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.lines = lines;
    }

    public void render(GuiGraphicsExtractor graphics) {
        // Black at alpha 0xAA.
        graphics.fill(x, y, x+width, y+height, 0xAA000000);
        // Starts 5 pixels above the box and steps before each draw, so with lineHeight 9 the first
        // line sits at y+6 and the next at y+17.
        int y = this.y - 5;
        for (String line : lines) {
            y += Minecraft.getInstance().font.lineHeight + 2;
            // Colour -1 is 0xFFFFFFFF, opaque white.
            graphics.text(Minecraft.getInstance().font, line, x+5, y, -1);
        }
    }

    public static int minWidth(List<String> lines){
        Font font = Minecraft.getInstance().font;
        int width = 0;
        for (String line : lines) {
            int widthForLine = font.width(line);
            if(widthForLine > width) width = widthForLine;
        }
        // Width of the widest line, or 0 for an empty list; padding is left to the caller.
        return width;
    }

    public static int minHeight(List<String> lines){
        Font font = Minecraft.getInstance().font;
        // Each line takes lineHeight plus 2, plus 10 overall for margins, so 3 lines with
        // lineHeight 9 give 43.
        return (font.lineHeight + 2) * lines.size() + 10;
    }
}
