// Stand-in for the game's DataComponentType (shared/HOST.md): the key of one item component.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) { }
