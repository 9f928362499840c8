/*
 * Observes the client connection. Each sent command is reported to the chat watcher and then
 * SimpleVoteFeature, and outgoing chat may be rewritten before sendChat uses it. After login
 * handling returns, the watcher is notified. Each opened screen's menu type and title go to
 * SimpleVoteFeature.
 */
package sollelor.legitibrowser.mixin.client;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.features.SimpleVoteFeature;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public class MixinClientPacketListener {

    @Inject(
            at = @At("HEAD"),
            method = "sendCommand"
    )
    public void legitiBrowser_sendCommand(String s, CallbackInfo ci) {
        LegitiBrowser.getWatcher().handleChatCommand(s);
        // At HEAD, both handlers see the command text before the rest of sendCommand runs.
        SimpleVoteFeature.getInstance().handleChatCommand(s);
    }

    @ModifyVariable(
            at = @At("HEAD"),
            method = "sendChat",
            argsOnly = true
    )
    public String legitiBrowser_sendChatModify(String value) {
        // ModifyVariable swaps the message argument before sendChat reads it. With ANTI_SPYWARE on
        // in the lobby, "hello" is sent as ":: hello". Text already starting with "::" is kept, so
        // the prefix never doubles.
        if (LegitiConfig.ANTI_SPYWARE.get() && LegitiBrowser.getWatcher().isInLobby() && !value.startsWith("::")) {
            return ":: " + value;
        }
        return value;
    }

    /**
     * Order 1100 places this after injections using Mixin's default order of 1000 at the same
     * return point.
     */
    @Inject(
            at = @At(value = "RETURN"),
            method = "handleLogin",
            order = 1100
    )
    public void legitiBrowser_handleLogin(ClientboundLoginPacket clientboundLoginPacket, CallbackInfo ci) {
        LegitiBrowser.getWatcher().handleLogin();
    }

    @Inject(
            at = @At("TAIL"),
            method = "handleOpenScreen"
    )
    public void legitiBrowser_handleOpenScreen(ClientboundOpenScreenPacket packet, CallbackInfo ci) {
        SimpleVoteFeature.getInstance().handleOpenScreen(packet.getType(), packet.getTitle());
    }
}
