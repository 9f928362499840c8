// Stand-in for the game's Window (shared/HOST.md): a 427 x 240 GUI-scaled window.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here; the game's Window reports the live scaled size.
     */
    public int getGuiScaledWidth() { return 427; }

    public int getGuiScaledHeight() { return 240; }
}
