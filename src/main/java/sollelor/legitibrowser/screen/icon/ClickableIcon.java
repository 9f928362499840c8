/*
 * Icon that draws one item stack at its position and hands every click to the callback given at
 * construction.
 */
package sollelor.legitibrowser.screen.icon;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

public class ClickableIcon extends Icon {
    private final ItemStack item;
    private final ClickCallback callback;

    public ClickableIcon(ItemStack item, int x, int y, int width, int height, ClickCallback callback) {
        super(x, y, width, height);
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void renderIcon(GuiGraphicsExtractor ctx) {
        ctx.item(item, x, y);
    }

    public ItemStack getItemStack() {
        return item;
    }

    @Override
    public void onClick(int button) {
        callback.onClick(button);
    }
}
