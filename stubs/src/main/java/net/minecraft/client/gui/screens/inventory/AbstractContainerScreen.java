// Stand-in for the game's AbstractContainerScreen (shared/HOST.md): a menu's slots; `slot` clicks one.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    public static List<Component> getTooltipFromItem(Minecraft minecraft, ItemStack stack) { return stack.getTooltipLines(); }

    /**
     * Always a plain pickup click; the game's version takes the slot and a click type.
     */
    public void slotClicked(int slot, int button) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.gameMode.handleContainerInput(menu.containerId, slot, button, ContainerInput.PICKUP, minecraft.player);
    }

    /** The title, then each filled slot by number; the tooltip of the slot under the mouse. */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int left = (width - 176) / 2, top = (height - 114 - menu.getType().rows() * 18) / 2;
        graphics.text(font, title, left + 8, top + 6, 0xFF404040, false);
        List<ItemStack> items = menu.getItems();
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            int x = left + 8 + slot % 9 * 18, y = top + 18 + slot / 9 * 18;
            if (stack.isEmpty()) continue;
            graphics.record("slot " + slot + ": " + stack.getHoverName().getString() + " at " + x + "," + y);
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                graphics.setTooltipForNextFrame(font, getTooltipFromItem(Minecraft.getInstance(), stack), Optional.empty(), mouseX, mouseY, null);
            }
        }
    }

    @Override
    public void onClose() { Minecraft.getInstance().player.closeContainer(); }
}
