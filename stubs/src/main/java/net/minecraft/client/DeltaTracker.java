// Stand-in for the game's DeltaTracker (shared/HOST.md): frame timing, unused here.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() { };
}
