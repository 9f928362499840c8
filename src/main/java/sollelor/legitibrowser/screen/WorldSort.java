/*
 * Holds the current sort type and direction for world lists. It turns them into the query string
 * added to requests and writes them into a sort icon's lore. Five types cycle by index 0 to 4, and
 * the order flips between two values, starting at default and descending.
 */
package sollelor.legitibrowser.screen;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public class WorldSort {
    public enum SortOrder {
        ASCENDING,
        DESCENDING
    }

    private SortOrder order = SortOrder.DESCENDING;
    private int typeIndex = 0;

    public void toggleType() {
        // The index wraps after the fifth type, so 4 goes back to 0.
        typeIndex = typeIndex == 4 ? 0 : typeIndex + 1;
    }

    public void toggleOrder() {
        order = order == SortOrder.ASCENDING ? SortOrder.DESCENDING : SortOrder.ASCENDING;
    }

    public String getURLQuery() {
        // With the starting state this yields ?sort=default&sortDirection=descending.
        return "?sort=" + typeToString() + "&sortDirection=" + orderToString();
    }

    public void appendLoreToStack(ItemStack stack) {
        List<Component> lines = new LinkedList<>();
        // The chosen entry gets the yellow code §e and a two-space indent, and the others get gray
        // §7. Lore is replaced rather than appended, so calling this after each toggle keeps the
        // icon current.
        lines.add(Component.literal((typeIndex == 0 ? "§e  " : "§7") + "Default"));
        lines.add(Component.literal((typeIndex == 1 ? "§e  " : "§7") + "Votes"));
        lines.add(Component.literal((typeIndex == 2 ? "§e  " : "§7") + "Visits"));
        lines.add(Component.literal((typeIndex == 3 ? "§e  " : "§7") + "Recently Scraped"));
        lines.add(Component.literal((typeIndex == 4 ? "§e  " : "§7") + "Recently Created"));
        lines.add(Component.empty());
        lines.add(Component.literal((order == SortOrder.ASCENDING ? "§e  " : "§7") + "Ascending"));
        lines.add(Component.literal((order == SortOrder.DESCENDING ? "§e  " : "§7") + "Descending"));
        stack.set(DataComponents.LORE, new ItemLore(lines));
    }

    private String typeToString() {
        return switch (typeIndex) {
            case 0 -> "default";
            case 1 -> "votes";
            case 2 -> "visits";
            case 3 -> "recently_scraped";
            // Index 4 maps here, and so does any value outside 0 to 3.
            default -> "recently_created";
        };
    }

    private String orderToString() {
        return order == SortOrder.DESCENDING ? "descending" : "ascending";
    }
}
