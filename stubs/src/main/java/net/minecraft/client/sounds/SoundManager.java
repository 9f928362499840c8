// Stand-in for the game's SoundManager (shared/HOST.md): a sound played prints a [sound] line.
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public void play(SimpleSoundInstance sound) { Minecraft.print("[sound] " + sound.event().location()); }
}
