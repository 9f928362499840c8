// Stand-in for the game's AbstractContainerMenu (shared/HOST.md): a menu of slots, filled by the server.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<Slot> slots = new ArrayList<>();

    public AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
        int size = menuType == null ? 0 : menuType.rows() * 9;
        for (int i = 0; i < size; i++) slots.add(new Slot());
    }

    public MenuType<?> getType() { return menuType; }

    public Slot getSlot(int index) { return slots.get(index); }

    public List<ItemStack> getItems() {
        List<ItemStack> items = new ArrayList<>();
        for (Slot slot : slots) items.add(slot.getItem());
        return items;
    }

    /**
     * The stateId and carried arguments are ignored here; the game's menu stores both along with
     * the items.
     */
    public void initializeContents(int stateId, List<ItemStack> items, ItemStack carried) {
        for (int i = 0; i < items.size() && i < slots.size(); i++) slots.get(i).set(items.get(i));
    }
}
