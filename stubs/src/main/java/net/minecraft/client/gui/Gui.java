// Stand-in for the game's Gui (shared/HOST.md): holds the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private Screen screen;

    public Screen screen() { return screen; }

    /** The old screen is removed first; the new one is sized to the window and initialised. */
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        // Always 427 by 240 here, not the game's scaled window size.
        if (screen != null) screen.init(427, 240);
    }
}
