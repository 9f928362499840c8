// Stand-in for the game's GameType (shared/HOST.md).
package net.minecraft.world.level;

public enum GameType { SURVIVAL, SPECTATOR }
