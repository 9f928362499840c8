/*
 * Client entry point of the mod. onInitializeClient loads the config, creates the ServerStatus
 * watcher for Misc.SERVER_IP with this class as its callback, registers the chat commands, and
 * then hooks client stopping, disconnect and a HUD layer drawn after the scoreboard. The static
 * helpers let other code post colored chat messages and report errors. The config is saved when
 * the client stops, and on joining the lobby the enabled auto-commands are sent and compatibility
 * is checked.
 */
package sollelor.legitibrowser;

import java.io.IOException;

import sollelor.legitibrowser.features.ChestFeature;
import sollelor.legitibrowser.screen.IconScreen;
import sollelor.legitibrowser.util.Misc;
import sollelor.legitibrowser.util.ScreenHelper;
import sollelor.legitibrowser.util.ServerStatus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegitiBrowser implements ClientModInitializer, ClientLifecycleEvents.ClientStopping,
        ClientPlayConnectionEvents.Disconnect, ServerStatus.ServerChangeCallback {

    public static final String BOT_USERNAME = "LegitermooseAPI";
    public static final String MOD_ID = "legitiworldbrowser";
    public static final String VERSION = "2.6";
    public static final Logger LOGGER = LoggerFactory.getLogger("LegitiBrowser");
    /**
     * Set in onInitializeClient; it is null before that, so getWatcher and disconnect handling
     * depend on initialization having run.
     */
    private static ServerStatus serverWatcher;
    private static final String IO_ERROR_MESSAGE = "Error: Check internet connection, and status.legiti.dev";
    private static final String OTHER_ERROR_MESSAGE = "Error: Check compatibility with /legitidebug";
    /**
     * Incremented by each call to error().
     */
    public static int errors;

    @Override
    public void onInitializeClient() {
        LegitiConfig.getInstance().load();
        serverWatcher = new ServerStatus(Misc.SERVER_IP, this);
        new Commands().register();
        this.registerEvents();
    }

    private void registerEvents() {
        ClientLifecycleEvents.CLIENT_STOPPING.register(this);
        ClientPlayConnectionEvents.DISCONNECT.register(this);
        // ChestFeature's HUD element is placed right after the vanilla scoreboard element.
        HudElementRegistry.attachElementAfter(
            VanillaHudElements.SCOREBOARD, ChestFeature.HUD_LAYER, ChestFeature::onRenderHud
        );
    }

    @Override
    public void onClientStopping(@NotNull Minecraft minecraft) { LegitiConfig.getInstance().save(); }

    /**
     * Forwards the disconnect to the watcher so it can update its server state.
     */
    @Override
    public void onPlayDisconnect(ClientPacketListener handler, Minecraft client) { serverWatcher.handleDisconnect(); }

    public static ServerStatus getWatcher() { return serverWatcher; }

    public static void message(String string) {
        LegitiBrowser.message(string, null);
    }
    /**
     * The message is posted with submit so it is sent on the client thread, and the player is read
     * when the task runs. Without a formatting, the text gets the fixed ARGB color 0xFFFFA938;
     * otherwise the ChatFormatting style is used.
     */
    public static void message(String string, ChatFormatting formatting) {
        Minecraft.getInstance().submit(
            () -> Minecraft.getInstance().player.sendSystemMessage(
                formatting == null
                ? Component.literal(string).withColor(0xFFFFA938)
                : Component.literal(string).withStyle(formatting)
            )
        );
    }
    /**
     * An IOException selects the connection message and any other exception selects the
     * compatibility message; an open IconScreen is then closed.
     */
    public static void error(Exception error) {
        errors++;
        message(error instanceof IOException ? IO_ERROR_MESSAGE : OTHER_ERROR_MESSAGE, ChatFormatting.RED);
        Screen screen = Minecraft.getInstance().gui.screen();
        if (screen instanceof IconScreen) ScreenHelper.closeScreenSafe();
    }

    @Override
    public void onJoinServer() { }

    @Override
    public void onJoinLobby() {
        // Each auto-command is sent only if its config flag is on; the command text has no leading
        // slash, and both commands use the current connection.
        if (LegitiConfig.AUTO_FIREWORK.get()) Minecraft.getInstance().getConnection().sendCommand("trigger elytra");
        if (LegitiConfig.AUTO_BEG.get()) Minecraft.getInstance().getConnection().sendCommand("trigger beg");
        LegitiDebugger.testCompatibility();
    }
}
