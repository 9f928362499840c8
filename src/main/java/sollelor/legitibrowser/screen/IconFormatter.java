/*
 * Computes screen positions for a 9-by-3 icon grid inside a fixed 178x92 panel and maps mouse
 * coordinates back to a slot. The panel position is fixed at construction from the scaled window
 * size and the CENTRE_BROWSER setting. A running slot counter lets callers lay icons out in order
 * with resetItemIndex followed by repeated nextItemPos calls.
 */
package sollelor.legitibrowser.screen;

import java.util.List;

import sollelor.legitibrowser.LegitiConfig;

import net.minecraft.client.Minecraft;

public class IconFormatter {
    public static final int ITEM_PADDING_X = 8;
    public static final int ITEM_PADDING_Y = 19;
    public static final int ITEM_PADDING_BETWEEN = 18;
    public static final int ICONS_WIDTH = 18 * 9;
    public static final int ICONS_HEIGHT = 18 * 3;

    public static final int GUI_WIDTH = 178;
    public static final int GUI_HEIGHT = 92;

    private final int guiX;
    private final int guiY;
    private final int guiMaxX;
    private final int guiMaxY;
    private int itemIndex;

    public IconFormatter() {
        int screenWidth = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        int screenHeight = Minecraft.getInstance().getWindow().getGuiScaledHeight();

        guiX = (screenWidth / 2) - GUI_WIDTH / 2;
        boolean centre = LegitiConfig.CENTRE_BROWSER.get();
        // Non-centred, this works out to (screenHeight - 92) / 2 - 25; with a scaled height of 240
        // the panel top is 74 when centred and 49 otherwise.
        guiY = (centre ? screenHeight / 2 - GUI_HEIGHT / 2 : (screenHeight - GUI_HEIGHT) / 2 + 72 + 17 - 114);
        guiMaxX = guiX + GUI_WIDTH;
        guiMaxY = guiY + GUI_HEIGHT;
        // Starts at -1 so the first nextItemPos call yields slot 0.
        itemIndex = -1;
    }


    public int getGuiX() {
        return guiX;
    }

    public int getGuiY() {
        return guiY;
    }

    public int getMaxGuiX() {
        return guiMaxX;
    }

    public int getMaxGuiY() {
        return guiMaxY;
    }

    public void resetItemIndex() {
        itemIndex = -1;
    }
    /**
     * Slot 10 is column 1, row 1, giving guiX + 8 + 18 and guiY + 19 + 18. Indexes of 27 or more
     * continue into rows below the grid.
     */
    public int[] getItemPos(int customItemIndex) {
        int itemX = guiX + ITEM_PADDING_X + ITEM_PADDING_BETWEEN * (customItemIndex % 9);
        int itemY = guiY + ITEM_PADDING_Y + (customItemIndex / 9) * ITEM_PADDING_BETWEEN;
        return new int[]{itemX, itemY};
    }

    public int[] nextItemPos() {
        itemIndex++;
        // After 27 slots the counter wraps, so the 28th call gives slot 0 again.
        if (itemIndex == 3 * 9) {
            itemIndex = 0;
            return getItemPos(0);
        }
        return getItemPos(itemIndex);
    }

    /**
     * Points in the left padding still map to column 0 because integer division truncates toward
     * zero, so (-7)/18 is 0. Example: the mouse at guiX+30, guiY+40 gives slotX 1, slotY 1 and
     * index 10. Indexes past the end of the list yield null.
     */
    public <T> T getIconAt(int mouseX, int mouseY, List<T> list) {
        if (mouseX >= guiX && mouseX <= guiMaxX - 10) {
            if (mouseY >= guiY + ITEM_PADDING_Y && mouseY <= guiMaxY) {
                int slotX = (mouseX - (guiX + ITEM_PADDING_X)) / ITEM_PADDING_BETWEEN;
                int slotY = (mouseY - (guiY + ITEM_PADDING_Y)) / ITEM_PADDING_BETWEEN;
                int index = Math.max(0, slotY * 9) + slotX;
                return index < list.size() && index >= 0 ? list.get(index) : null;
            }
        }
        return null;
    }
}
