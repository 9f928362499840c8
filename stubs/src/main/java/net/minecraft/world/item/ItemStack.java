// Stand-in for the game's ItemStack (shared/HOST.md): an item with its components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.component.ItemLore;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;
    private final DataComponentMap components = new DataComponentMap();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    public boolean isEmpty() { return item == Items.AIR; }

    /**
     * Always true here; the game checks the item's required feature flags.
     */
    public boolean isItemEnabled(FeatureFlagSet flags) { return true; }

    public DataComponentMap getComponents() { return components; }

    public <T> T get(DataComponentType<? extends T> type) { return components.get(type); }

    public <T> T set(DataComponentType<T> type, T value) { return components.set(type, value); }

    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : item.getName();
    }

    public Optional<TooltipComponent> getTooltipImage() { return Optional.empty(); }

    /** The name, then the lore lines. */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        ItemLore lore = get(DataComponents.LORE);
        // Lore shows here even when TOOLTIP_DISPLAY hides it; the game leaves hidden lore out.
        if (lore != null) lines.addAll(lore.lines());
        return lines;
    }
}
