/*
 * Holds one line of status text, drawn with shadow at the bottom-left of the screen; subclasses
 * replace the message through setStatus or their own setters.
 */
package sollelor.legitibrowser.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class InfoString {
    protected Component message;
    private final int y;

    public InfoString(String defaultMessage){
        this.message = Component.literal(defaultMessage);
        int guiScaledHeight = Minecraft.getInstance().getWindow().getGuiScaledHeight();
        // Computed once from the window height at construction, leaving lineHeight plus 2 pixels
        // above the bottom edge.
        y = guiScaledHeight - (Minecraft.getInstance().font.lineHeight + 2);
    }


    public abstract void setStatus(int infoStatus);

    public void render(GuiGraphicsExtractor guiGraphics) {
        guiGraphics.text(Minecraft.getInstance().font, this.message, 2, y, -1, true);
    }
}
