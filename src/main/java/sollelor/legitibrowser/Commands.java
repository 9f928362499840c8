/*
 * Registers the mod's client-side chat commands through Fabric's command registration callback.
 * The no-argument register subscribes this object, and the callback then calls the two-argument
 * register with the dispatcher, which adds five literal commands. Each command runs a single
 * action: Manager.openBrowser or openPlayer, a config screen opened through ScreenHelper, or the
 * random-world or code feature singleton. Every executor returns 1, which Brigadier counts as one
 * success.
 */
package sollelor.legitibrowser;

import com.mojang.brigadier.CommandDispatcher;

import sollelor.legitibrowser.features.LegitiCodeFeature;
import sollelor.legitibrowser.features.RandomFeature;
import sollelor.legitibrowser.screen.ConfigPickerScreen;
import sollelor.legitibrowser.util.ScreenHelper;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;

public class Commands implements ClientCommandRegistrationCallback {

    /**
     * This only subscribes; the commands are built when the event fires and calls the method
     * below.
     */
    public void register() {
        ClientCommandRegistrationCallback.EVENT.register(this);
    }

    /**
     * context is unused because every command is a plain literal with no typed arguments.
     */
    public void register(
        CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext context
    ) {
        this.registerBrowse(dispatcher);
        this.registerConfig(dispatcher);
        this.registerWho(dispatcher);
        this.registerRandom(dispatcher);
        this.registerCode(dispatcher);
    }

    private void registerCode(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // /legiticode takes no arguments and forwards to the feature singleton.
        dispatcher.register(ClientCommands.literal("legiticode")
            .executes(ctx -> {
                LegitiCodeFeature.getInstance().onCommandSent();
                return 1;
            })
        );
    }

    private void registerRandom(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // /legitirandom calls findRandomWorld on the RandomFeature singleton.
        dispatcher.register(ClientCommands.literal("legitirandom")
            .executes(ctx -> {
                RandomFeature.getInstance().findRandomWorld();
                return 1;
            })
        );
    }

    private void registerWho(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommands.literal("legitiwho")
            .executes(ctx -> {
                Manager.openPlayer();
                return 1;
            })
        );
    }

    private void registerConfig(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // /legiticonfig alone opens a ConfigPickerScreen built with false, while the "features"
        // and "browser" subcommands open the general screen or the browser screen directly,
        // passing null.
        dispatcher.register(ClientCommands.literal("legiticonfig")
            .executes(useless -> {
                ScreenHelper.setScreenSafe(new ConfigPickerScreen(false));
                return 1;
            })
            .then(ClientCommands.literal("features")
                .executes(src -> {
                    ScreenHelper.setScreenSafe(LegitiConfig.getInstance().getGeneralScreen(null));
                    return 1;
                })
            )
            .then(ClientCommands.literal("browser")
                .executes(src -> {
                    ScreenHelper.setScreenSafe(LegitiConfig.getInstance().getBrowserScreen(null));
                    return 1;
                })
            )
        );
    }

    private void registerBrowse(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommands.literal("legitibrowse")
            .executes(src -> {
                Manager.openBrowser();
                return 1;
            })
        );
    }
}
