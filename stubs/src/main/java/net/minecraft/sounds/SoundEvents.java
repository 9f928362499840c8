// Stand-in for the game's SoundEvents (shared/HOST.md): the sounds the mod and widgets play.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent WOODEN_BUTTON_CLICK_ON = new SoundEvent(Identifier.parse("block.wooden_button.click_on"));
    public static final SoundEvent UI_BUTTON_CLICK = new SoundEvent(Identifier.parse("ui.button.click"));
}
