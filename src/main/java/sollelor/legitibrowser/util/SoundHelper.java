/*
 * Plays a sound event at full volume and normal pitch on the master channel, positioned at the
 * local player, who must exist.
 */
package sollelor.legitibrowser.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SoundHelper {
    public static void playSound(SoundEvent type) {
        Minecraft minecraft = Minecraft.getInstance();

        SimpleSoundInstance sound = new SimpleSoundInstance(type, SoundSource.MASTER, 1F, 1F, RandomSource.create(), minecraft.player.blockPosition());

        minecraft.getSoundManager().play(sound);
    }
}
