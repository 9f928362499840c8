// Stand-in for the game's Registry (shared/HOST.md): values by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, Holder.Reference<T>> values = new HashMap<>();

    public T register(Identifier id, T value) {
        // A repeated id overwrites the earlier value here; the game's registry rejects a duplicate
        // key.
        values.put(id, new Holder.Reference<>(value));
        return value;
    }

    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(values.get(id)); }
}
