/*
 * Opens and closes client screens either directly or, in the Safe variants, by queueing the change
 * on the client's main thread through submit.
 */
package sollelor.legitibrowser.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class ScreenHelper {

    public static void closeScreen() {
        Minecraft.getInstance().gui.setScreen(null);
    }

    public static void closeScreenSafe() {
        Minecraft.getInstance().submit(ScreenHelper::closeScreen);
    }

    public static void setScreen(Screen screen) {
        Minecraft.getInstance().gui.setScreen(screen);
    }

    public static void setScreenSafe(Screen screen) {
        Minecraft.getInstance().submit(() -> Minecraft.getInstance().gui.setScreen(screen));
    }

    public static void closeContainerMenu() {
        // Needs a local player to exist.
        Minecraft.getInstance().player.closeContainer();
    }

}
