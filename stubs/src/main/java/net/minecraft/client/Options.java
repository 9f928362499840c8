// Stand-in for the game's Options (shared/HOST.md).
package net.minecraft.client;

public class Options {
    public final KeyMapping keyShift = new KeyMapping();
}
