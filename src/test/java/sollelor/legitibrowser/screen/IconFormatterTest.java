/*
 * Checks where IconFormatter places its panel in a 427 x 240 GUI window, and how getItemPos and
 * getIconAt convert between slot indices and screen points. CENTRE_BROWSER is a global setting
 * that moves the panel, so the test saves it first and restores it in finally to keep it out of
 * other tests.
 */
package sollelor.legitibrowser.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;

import sollelor.legitibrowser.LegitiConfig;

class IconFormatterTest {

    @Test
    void hitTestingAndPanelY(@TempDir Path dir) {
        new Minecraft(dir.toFile(), new GameProfile(UUID.randomUUID(), "PlayerOne"));
        boolean centred = LegitiConfig.CENTRE_BROWSER.get();
        try {
            // The stand-in window is 427 x 240 gui pixels.
            LegitiConfig.CENTRE_BROWSER.set(true);
            // Centred, the panel sits at y 74; otherwise it sits at y 49 and x 124.
            assertEquals(74, new IconFormatter().getGuiY());
            LegitiConfig.CENTRE_BROWSER.set(false);
            IconFormatter f = new IconFormatter();
            assertEquals(49, f.getGuiY());
            assertEquals(124, f.getGuiX());
            List<Integer> list = IntStream.range(0, 27).boxed().toList();
            int[] slot10 = f.getItemPos(10);
            // Slot 10 lies 26 px right of and 37 px below the panel corner, and a point one pixel
            // inside it hits index 10.
            assertArrayEquals(new int[] {124 + 26, 49 + 37}, slot10);
            assertEquals(10, f.getIconAt(slot10[0] + 1, slot10[1] + 1, list));
            // The last top-row slot, 8, reaches to 10 px in from getMaxGuiX but not to 9, and the
            // top row begins at guiY + 19.
            assertEquals(8, f.getIconAt(f.getMaxGuiX() - 10, f.getGuiY() + 19, list));
            assertNull(f.getIconAt(f.getMaxGuiX() - 9, f.getGuiY() + 19, list));
            // guiY + 18 is one pixel above the first row, so nothing is hit there.
            assertNull(f.getIconAt(slot10[0] + 1, f.getGuiY() + 18, list));
            // Index 10 is a drawn slot, but with only 10 items in the list it holds nothing and
            // gives null.
            assertNull(f.getIconAt(slot10[0] + 1, slot10[1] + 1, list.subList(0, 10)));
        } finally {
            LegitiConfig.CENTRE_BROWSER.set(centred);
        }
    }
}
