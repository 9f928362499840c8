/*
 * Changes clicks while the chat watcher reports the lobby. Using or attacking with a compass sends
 * a menu command chosen by COMPASS_GUI_TYPE, swings the arm on the client only, and cancels the
 * vanilla action. Using an empty hand on a player can send a visit command for that player
 * instead. Both hooks fire just before vanilla's isItemEnabled check on the held stack.
 */
package sollelor.legitibrowser.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.config.RadioEntry;
import sollelor.legitibrowser.util.Misc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class MixinMinecraft {

    @Inject(
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;isItemEnabled(Lnet/minecraft/world/flag/FeatureFlagSet;)Z"
            ),
            method = "startUseItem",
            cancellable = true
    )
    public void legitiBrowser_startUsingItem(CallbackInfo ci, @Local ItemStack itemStack) {
        // Outside the lobby this hook changes nothing.
        if (!LegitiBrowser.getWatcher().isInLobby()) return;

        Item item = itemStack.getItem();
        //right click compass
        if (item == Items.COMPASS) {
            sendCustomGuiCommand();

            // SWING_COMPASS only controls the visible swing; the command is sent and the use
            // cancelled either way.
            if (LegitiConfig.SWING_COMPASS.get()) {
                swingArmWithCompass();
            }

            ci.cancel();
        } else if (item == Items.AIR) {
            //right click player
            int state = LegitiConfig.PLAYER_RIGHT_CLICK_VIEWER.getIndex();
            // RIGHT_CLICK_ON always opens the target's worlds, RIGHT_CLICK_SHIFT only while sneaking,
            // and "Off" never does. The vanilla click goes ahead unless a player was hit.
            if (state == LegitiConfig.RIGHT_CLICK_ON || (Minecraft.getInstance().options.keyShift.isDown() && state == LegitiConfig.RIGHT_CLICK_SHIFT)) {
                if (openWorldsForTargetPlayer()) {
                    ci.cancel();
                }
            }
        }
    }

    @Inject(
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;isItemEnabled(Lnet/minecraft/world/flag/FeatureFlagSet;)Z"
            ),
            method = "startAttack",
            cancellable = true
    )
    public void legitiBrowser_startAttack(CallbackInfoReturnable<Boolean> cir, @Local ItemStack itemStack) {
        // Unlike the use hook, this always swings the main hand and ignores SWING_COMPASS.
        if (itemStack.getItem() == Items.COMPASS && LegitiBrowser.getWatcher().isInLobby()) {
            sendCustomGuiCommand();
            swingArmClientside(InteractionHand.MAIN_HAND);

            // setReturnValue on a returnable callback already cancels, so startAttack returns
            // false here.
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    /**
     * Uses the entity under the crosshair. Only a Player whose plain name passes
     * Misc.validateUsername gets the visit command and a swing, and true makes the caller cancel.
     * A null or non-player target returns false, and vanilla continues.
     */
    @Unique
    private boolean openWorldsForTargetPlayer() {
        Entity target = Minecraft.getInstance().crosshairPickEntity;
        if (target instanceof Player player && Misc.validateUsername(player.getPlainTextName())) {
            Misc.sendChatCommandIfConnectedToLegitermoose("visit " + player.getPlainTextName());
            swingArmClientside(InteractionHand.MAIN_HAND);
            return true;
        }
        return false;
    }

    @Unique
    private void sendCustomGuiCommand() {
        RadioEntry option = LegitiConfig.COMPASS_GUI_TYPE;

        // COMPASS_NAV maps to nav, COMPASS_BROWSE to browse, and any other index falls back to play.
        String command = switch (option.getIndex()) {
            case LegitiConfig.COMPASS_NAV -> "nav";
            case LegitiConfig.COMPASS_BROWSE -> "browse";
            default -> "play";
        };

        // This goes through MixinClientPacketListener's sendCommand hook, so the watcher and
        // SimpleVoteFeature also see it.
        Minecraft.getInstance().getConnection().sendCommand(command);
    }

    /**
     * Sets the same swing fields as a normal swing but sends nothing, so the animation shows only
     * locally. A swingTime of -1 makes the next tick's increment start it at zero.
     */
    @Unique
    private void swingArmClientside(InteractionHand hand) {
        LocalPlayer player = Minecraft.getInstance().player;
        player.swingTime = -1;
        player.swinging = true;

        player.swingingArm = hand;
    }

    /**
     * Any main-hand item other than a compass selects the off hand.
     */
    @Unique
    private void swingArmWithCompass() {
        swingArmClientside(Minecraft.getInstance().player.getMainHandItem().getItem() == Items.COMPASS ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
    }

}
