// Stand-in for the game's MouseHandler (shared/HOST.md): the console's hover, click and scroll.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonInfo;

public class MouseHandler {
    private double xpos, ypos;

    public double xpos() { return xpos; }

    public double ypos() { return ypos; }

    public void onMove(long window, double x, double y) {
        xpos = x;
        ypos = y;
    }

    /** A press (action 1) goes to the open screen, which then gets afterMouseAction(). */
    public void onButton(long window, MouseButtonInfo info, int action) {
        double mouseX = xpos;
        double mouseY = ypos;
        Screen screen = Minecraft.getInstance().gui.screen();
        // Only presses reach the screen, and the position is not scaled to GUI coordinates as it
        // is in the game.
        if (screen != null && action == 1) {
            screen.mouseClicked(mouseX, mouseY, info.button());
            screen.afterMouseAction();
        }
    }

    public void onScroll(long window, double xoffset, double yoffset) {
        Screen screen = Minecraft.getInstance().gui.screen();
        if (screen != null) screen.mouseScrolled(xpos, ypos, xoffset, yoffset);
    }
}
