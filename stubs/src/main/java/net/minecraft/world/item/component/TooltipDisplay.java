// Stand-in for the game's TooltipDisplay (shared/HOST.md): the components a tooltip leaves out.
package net.minecraft.world.item.component;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;

public record TooltipDisplay(Set<DataComponentType<?>> hidden) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(Set.of());

    public TooltipDisplay withHidden(DataComponentType<?> type, boolean hide) {
        Set<DataComponentType<?>> set = new HashSet<>(hidden);
        if (hide) set.add(type);
        else set.remove(type);
        return new TooltipDisplay(set);
    }
}
