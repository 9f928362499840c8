// Stand-in for the game's CompoundTag (shared/HOST.md): named strings and nested tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Stores only strings and nested compounds, while the game's tag holds every NBT type.
 */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void putString(String key, String value) { values.put(key, value); }

    public void put(String key, CompoundTag tag) { values.put(key, tag); }

    public Optional<CompoundTag> getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty();
    }

    public String getStringOr(String key, String fallback) {
        return values.get(key) instanceof String string ? string : fallback;
    }
}
