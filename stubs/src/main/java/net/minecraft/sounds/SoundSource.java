// Stand-in for the game's SoundSource (shared/HOST.md).
package net.minecraft.sounds;

public enum SoundSource { MASTER }
