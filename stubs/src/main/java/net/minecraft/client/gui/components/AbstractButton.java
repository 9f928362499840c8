// Stand-in for the game's AbstractButton (shared/HOST.md): a pressable widget.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void onPress();

    @Override
    public void onClick(double mouseX, double mouseY) {
        playButtonClickSound(Minecraft.getInstance().getSoundManager());
        onPress();
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractContents(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

    /**
     * Draws nothing here, where the game draws the button's background sprite.
     */
    protected void extractDefaultSprite(GuiGraphicsExtractor graphics) { }

    /** Records the label with its colour: button "Auto Firework" #00FF00 at x,y. */
    protected void extractDefaultLabel(GuiGraphicsExtractor.WidgetText text) {
        Integer color = getMessage().getStyle().getColor();
        text.graphics().record("button \"" + getMessage().getString() + "\""
            + (color == null ? "" : String.format(" #%06X", color & 0xFFFFFF)) + " at " + getX() + "," + getY());
    }
}
