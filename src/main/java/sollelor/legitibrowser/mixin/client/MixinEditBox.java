/*
 * Routes each EditBox text change by the screen that is open. On a WorldScreen the new value goes
 * to onEditBoxChange, and on a ChatScreen it goes to CommandSuggester.update. On any other screen,
 * or with no screen open, nothing happens.
 */
package sollelor.legitibrowser.mixin.client;

import sollelor.legitibrowser.features.bot.CommandSuggester;
import sollelor.legitibrowser.screen.WorldScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EditBox.class)
public abstract class MixinEditBox {

    @Shadow
    public abstract String getValue();

    @Shadow
    public abstract void setSuggestion(@Nullable String string);

    @Inject(
            at = @At("TAIL"),
            method = "onValueChange"
    )
    public void legitiBrowser_onValueChange(String string, CallbackInfo ci) {
        // The test uses the open screen, not which box changed, so every EditBox on those screens
        // triggers the calls.
        Screen screen = Minecraft.getInstance().gui.screen();

        if (screen instanceof WorldScreen worldScreen) {
            worldScreen.onEditBoxChange(string);
        } else if (screen instanceof ChatScreen) {
            CommandSuggester.getInstance().update(string);
        }
    }
}
