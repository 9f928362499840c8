/*
 * Base for clickable elements on a screen. A subclass draws itself in renderIcon and handles
 * clicks in onClick, while contains lets the screen pick which icon a mouse position falls on
 * before it calls onClick.
 */
package sollelor.legitibrowser.screen.icon;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * A rectangle on a screen that draws itself and reacts to clicks. The position and size are
 * fixed at construction.
 */
public abstract class Icon {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    protected Icon(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * True when the point lies in the rectangle: left and top edges inside, right and bottom
     * edges outside.
     */
    public boolean contains(int mouseX, int mouseY) {
        // With x 10 and width 16, columns 10 to 25 are inside and 26 is not. Icons placed edge to
        // edge therefore never both claim the same point.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public abstract void renderIcon(GuiGraphicsExtractor ctx);

    public abstract void onClick(int button);
}
