// Stand-in for the game's SimpleSoundInstance (shared/HOST.md): a sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public record SimpleSoundInstance(SoundEvent event, SoundSource source, float volume, float pitch, RandomSource random, BlockPos pos) {
    public static SimpleSoundInstance forUI(SoundEvent event) {
        return new SimpleSoundInstance(event, SoundSource.MASTER, 1F, 1F, RandomSource.create(), null);
    }
}
