// Stand-in for the game's Item (shared/HOST.md): an item kind with its id.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Item {
    private final Identifier id;

    public Item(Identifier id) { this.id = id; }

    /** The id's path in words: magenta_glazed_terracotta reads "Magenta Glazed Terracotta". */
    public Component getName() {
        StringBuilder name = new StringBuilder();
        for (String word : id.path().split("_")) {
            if (!name.isEmpty()) name.append(' ');
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return Component.literal(name.toString());
    }

    @Override
    public String toString() { return id.toString(); }
}
