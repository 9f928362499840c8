// Stand-in for the game's SoundEvent (shared/HOST.md).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) { }
