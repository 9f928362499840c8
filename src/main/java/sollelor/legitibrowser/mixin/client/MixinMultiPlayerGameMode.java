/*
 * Lets IconFeature swallow container clicks. At the head of handleContainerInput, the slot id goes
 * to IconFeature.handleClick, and a true result cancels the method so none of vanilla's click
 * handling runs.
 */
package sollelor.legitibrowser.mixin.client;

import sollelor.legitibrowser.features.IconFeature;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MultiPlayerGameMode.class)
public class MixinMultiPlayerGameMode {

    @Inject(
            at = @At("HEAD"),
            method = "handleContainerInput",
            cancellable = true
    )
    public void legitiBrowser_handleInventoryMouseClick(int containerId, int slotId, int button, ContainerInput actionType, Player player, CallbackInfo ci) {
        // Only the slot id is consulted, so any button or action type on a matching slot is
        // cancelled.
        if (IconFeature.getInstance().handleClick(slotId)) {
            ci.cancel();
        }
    }
}
