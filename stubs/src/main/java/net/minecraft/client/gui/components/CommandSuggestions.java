// Stand-in for the game's CommandSuggestions (shared/HOST.md): the game's own command list, never shown here.
package net.minecraft.client.gui.components;

public class CommandSuggestions {
    /**
     * Always false here.
     */
    public boolean isVisible() { return false; }
}
