// Stand-in for the game's Holder (shared/HOST.md): a registered value.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    record Reference<T>(T value) implements Holder<T> { }
}
