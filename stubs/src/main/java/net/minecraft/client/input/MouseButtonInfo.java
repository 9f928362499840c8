// Stand-in for the game's MouseButtonInfo (shared/HOST.md): 0 left, 1 right.
package net.minecraft.client.input;

public record MouseButtonInfo(int button, int modifiers) { }
