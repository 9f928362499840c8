// Stand-in for the game's EditBox (shared/HOST.md): a text box with a grey hint (suggestion).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private String suggestion;

    public EditBox(Font font, int width, int height, Component message) {
        super(0, 0, width, height, message);
        this.font = font;
    }

    public String getValue() { return value; }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        onValueChange(this.value);
    }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

    /**
     * Ignored here; the game draws or hides the border.
     */
    public void setBordered(boolean bordered) { }

    public void setSuggestion(String suggestion) { this.suggestion = suggestion; }

    private void onValueChange(String value) { }

    /** The screen x of the character at that index. */
    public int getScreenX(int index) { return getX() + font.width(value.substring(0, Math.min(index, value.length()))); }

    @Override
    public boolean charTyped(char chr) {
        if (!isFocused() || value.length() >= maxLength) return false;
        setValue(value + chr);
        return true;
    }

    /** Backspace (259) deletes the last character; other keys are left to the screen. */
    @Override
    public boolean keyPressed(KeyEvent event) {
        // Only Backspace at the end of the text is handled; the game's box also has a cursor,
        // Delete, arrow keys and selection.
        if (!isFocused() || event.key() != 259) return false;
        if (!value.isEmpty()) setValue(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.record("text box \"" + value + "\"" + (suggestion == null ? "" : " hint \"" + suggestion + "\"")
            + " at " + getX() + "," + getY());
    }
}
