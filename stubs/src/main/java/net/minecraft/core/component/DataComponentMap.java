// Stand-in for the game's DataComponentMap (shared/HOST.md): an item's components by type.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }

    /**
     * Only this stub's map has set; the game's DataComponentMap is read-only.
     */
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) values.put(type, value); }
}
