// Stand-in for the game's Screen (shared/HOST.md): widgets, focus, keys and clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Font font;
    public int width, height;
    private final List<AbstractWidget> children = new ArrayList<>();
    private final List<AbstractWidget> renderables = new ArrayList<>();
    private AbstractWidget focused;
    private boolean initialized;

    protected Screen(Component title) {
        this.title = title;
        this.font = Minecraft.getInstance().font;
    }

    public Component getTitle() { return title; }

    /** The first time init() runs; a screen set again is rebuilt: its widgets cleared, init() again. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        if (initialized) {
            children.clear();
            renderables.clear();
            focused = null;
        }
        initialized = true;
        init();
    }

    protected void init() { }

    public void removed() { }

    public void onClose() { Minecraft.getInstance().gui.setScreen(null); }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : List.copyOf(renderables)) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    protected <T extends AbstractWidget> T addRenderableOnly(T widget) {
        renderables.add(widget);
        return widget;
    }

    protected void removeWidget(AbstractWidget widget) {
        children.remove(widget);
        renderables.remove(widget);
    }

    protected void setFocused(AbstractWidget widget) {
        if (focused != null) focused.setFocused(false);
        focused = widget;
        if (widget != null) widget.setFocused(true);
    }

    /** Escape (256) closes the screen; other keys go to the focused widget. */
    public boolean keyPressed(KeyEvent event) {
        // Escape always closes here, where the game checks shouldCloseOnEsc; Tab and arrow focus
        // moves are not modelled.
        if (event.key() == 256) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(event);
    }

    public boolean charTyped(char chr) { return focused != null && focused.charTyped(chr); }

    /** The widget under the mouse takes the focus and the click. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : List.copyOf(children)) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                setFocused(widget);
                if (button == 0) widget.onClick(mouseX, mouseY);
                return true;
            }
        }
        setFocused(null);
        return false;
    }

    /**
     * Always false here; the game passes the scroll to the child under the mouse.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }

    public void afterMouseAction() { }
}
