/*
 * Adds CommandSuggester to the vanilla chat screen. After each render-state extraction it draws
 * the suggester for the chat input, but only while vanilla's command suggestion list is hidden.
 * When the screen is removed, it calls the suggester's onClose.
 */
package sollelor.legitibrowser.mixin.client;

import sollelor.legitibrowser.features.bot.CommandSuggester;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatScreen.class)
public abstract class MixinChatScreen {

    /**
     * The shadowed fields give the hooks the screen's own input box and suggestion list.
     */
    @Shadow
    protected EditBox input;

    @Shadow
    private CommandSuggestions commandSuggestions;

    @Inject(
            at = @At("TAIL"),
            method = "extractRenderState"
    )
    public void legitiBrowser_render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Checking isVisible first keeps the two suggestion displays from being drawn at the same
        // time.
        if (!this.commandSuggestions.isVisible()) {
            CommandSuggester.getInstance().render(graphics, this.input);
        }
    }

    @Inject(
            at = @At("TAIL"),
            method = "removed"
    )
    public void legitiBrowser_removed(CallbackInfo ci) {
        // At TAIL, onClose runs after the rest of removed has finished.
        CommandSuggester.getInstance().onClose();
    }
}
