/*
 * Fluent builder around one ItemStack. The constructor creates the stack, and the title, head,
 * hide and glint calls set components on it at once. Lore lines are collected and written only
 * when build runs. build returns the same stack the builder holds, without copying it.
 */
package sollelor.legitibrowser.util;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.item.component.TooltipDisplay;

public class ItemBuilder {
    private ItemStack stack;
    private List<Component> loreLines;

    public ItemBuilder(String itemIcon) {
        setItem(itemIcon);
    }

    public ItemBuilder(Item itemIcon) {
        setItem(itemIcon);
    }

    private void setItem(String itemIcon) {
        Identifier identifier = Identifier.parse(itemIcon);
        // The string is parsed as a registry identifier; an item missing from the registry makes
        // the Optional get throw.
        stack = new ItemStack(BuiltInRegistries.ITEM.get(identifier).get().value());
    }

    private void setItem(Item itemIcon) {
        stack = new ItemStack(itemIcon);
    }

    public ItemBuilder lore(String line) {
        // The list is created on first use so that build can tell whether any lore was added.
        if (loreLines == null)
            loreLines = new LinkedList<>();
        loreLines.add(Component.literal(line));
        return this;
    }

    public ItemBuilder lore(String... lines) {
        if (loreLines == null)
            loreLines = new LinkedList<>();

        for (int i = 0; i < lines.length; i++)
            loreLines.add(Component.literal(lines[i]));

        return this;
    }

    public ItemBuilder loreIf(String line, boolean condition) {
        if (condition) lore(line);
        return this;
    }

    public ItemBuilder headOf(String uuid) {
        // UUID.fromString throws on text that is not a hyphenated UUID.
        stack.set(DataComponents.PROFILE, ResolvableProfile.createUnresolved(UUID.fromString(uuid)));
        return this;
    }

    public ItemBuilder headOfUsername(String username) {
        stack.set(DataComponents.PROFILE, ResolvableProfile.createUnresolved(username));
        return this;
    }

    public ItemBuilder headOfSelf() {
        stack.set(DataComponents.PROFILE, ResolvableProfile.createResolved(Minecraft.getInstance().getGameProfile()));
        return this;
    }

    public ItemBuilder title(String text) {
        stack.set(DataComponents.CUSTOM_NAME, Component.literal(text));
        return this;
    }

    public ItemBuilder hide(DataComponentType<?> type) {
        TooltipDisplay tooltip = stack.get(DataComponents.TOOLTIP_DISPLAY);
        // Hidden types are added onto any tooltip display already set, starting from the default
        // one, so repeated hide calls add up instead of replacing each other.
        stack.set(DataComponents.TOOLTIP_DISPLAY, Objects.requireNonNullElse(tooltip, TooltipDisplay.DEFAULT).withHidden(type, true));
        return this;
    }

    public ItemBuilder glint() {
        stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        return this;
    }

    public ItemBuilder glintIf(boolean condition) {
        if (condition) return this.glint();
        return this;
    }

    public ItemStack build() {
        // Lore is written only if some line was added; otherwise the item keeps its default lore.
        if(loreLines != null)
            stack.set(DataComponents.LORE, new ItemLore(loreLines));
        return stack;
    }
}
