/*
 * Forwards mouse button events to IconScreen instances. The hook sits at the point where
 * MouseHandler.onButton calls afterMouseAction on the screen, and it reuses that method's cursor
 * coordinates and screen locals.
 */
package sollelor.legitibrowser.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;

import sollelor.legitibrowser.screen.IconScreen;

import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MixinMouse {

    @Inject(
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/screens/Screen;afterMouseAction()V"
            ),
            method = "onButton"
    )
    public void legitiWorldBrowser_onButton(long window, MouseButtonInfo mouseButtonInfo, int action, CallbackInfo ci, @Local(ordinal = 0) double mouseX, @Local(ordinal = 1) double mouseY, @Local Screen screen) {
        // The action value is not checked, so presses and releases both reach onClick.
        if (screen instanceof IconScreen<?> iconScreen) {
            iconScreen.onClick(mouseButtonInfo.button(), (int) mouseX, (int) mouseY);
        }
    }
}
