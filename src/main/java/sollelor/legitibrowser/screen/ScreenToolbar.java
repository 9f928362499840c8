package sollelor.legitibrowser.screen;

import sollelor.legitibrowser.screen.icon.ClickCallback;
import sollelor.legitibrowser.screen.icon.ClickableIcon;
import sollelor.legitibrowser.util.ItemBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Range;

/**
 * Holds eighteen 18×18 slots in two rows of nine. Slots 0–8 sit at BOTTOM_ROW_Y (guiY + 77) and
 * slots 9–17 at TOP_ROW_Y (guiY − 23).
 */
public class ScreenToolbar {
    private final IconScreen<?> screen;
    private final ClickableIcon[] icons;
    private final int BOTTOM_ROW_Y;
    private final int TOP_ROW_Y;

    public ScreenToolbar(IconScreen<?> screen, ClickCallback nextCallback, ClickCallback lastCallback) {
        this.screen = screen;
        this.icons = new ClickableIcon[18];
        this.BOTTOM_ROW_Y = screen.formatter.getGuiY() + 72 + 5;
        this.TOP_ROW_Y = screen.formatter.getGuiY() - 20 - 3;
        generateArrowIcons(nextCallback, lastCallback);
    }

    /**
     * Puts the icon in slot x at BOTTOM_ROW_Y, and a later call with the same x replaces it. Column
     * x sits at guiX + 8 + 18·x, so x = 4 gives guiX + 80.
     */
    public void addIconToBottomRow(@Range(from = 0, to = 8) int x, ItemStack icon, ClickCallback callback) {
        int firstColumnX = screen.formatter.getGuiX() + 8;
        icons[x] = new ClickableIcon(icon, firstColumnX + 18*x, BOTTOM_ROW_Y, 18, 18, callback);
    }

    /**
     * Puts the icon in slot x + 9 at TOP_ROW_Y, in the same columns as the other row.
     */
    public void addIconToTopRow(@Range(from = 0, to = 8) int x, ItemStack icon, ClickCallback callback) {
        int firstColumnX = screen.formatter.getGuiX() + 8;
        icons[x+9] = new ClickableIcon(icon, firstColumnX + 18*x, TOP_ROW_Y, 18, 18, callback);
    }

    public void render(GuiGraphicsExtractor ctx) {
        for (ClickableIcon icon : icons) {
            if (icon != null) {
                ctx.item(icon.getItemStack(), icon.x, icon.y);
            }
        }
    }

    /**
     * The button is passed on to the callback. The first hit in slot order wins and plays the click
     * sound. A return of false means no icon was hit.
     */
    public boolean onClick(int button, int mouseX, int mouseY) {
        for (ClickableIcon icon : icons) {
            if (icon != null && icon.contains(mouseX, mouseY)) {
                icon.onClick(button);
                AbstractWidget.playButtonClickSound(Minecraft.getInstance().getSoundManager());
                return true;
            }
        }

        return false;
    }

    @Nullable
    public ClickableIcon checkForIconAt(int mouseX, int mouseY) {
        for (ClickableIcon icon : icons) {
            if (icon != null && icon.contains(mouseX, mouseY)) {
                return icon;
            }
        }

        return null;
    }

    private void generateArrowIcons(ClickCallback nextCallback, ClickCallback prevCallback) {
        // The arrows take the outer slots 0 and 8 of the row filled by addIconToBottomRow.
        addIconToBottomRow(8, generateArrowIcon("MHF_ArrowRight", "§fNext Page"), nextCallback);
        addIconToBottomRow(0, generateArrowIcon("MHF_ArrowLeft", "§fPrevious Page"), prevCallback);
    }

    private ItemStack generateArrowIcon(String headName, String title) {
        return new ItemBuilder(Items.PLAYER_HEAD).headOfUsername(headName).title(title).hide(DataComponents.PROFILE).build();
    }
}
