// Stand-in for the game client's main loop (shared/HOST.md section 3): creates the game, starts
// the mod's entrypoints, then plays one action a line from standard input.
package standin.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

public class Console {
    /** The player the client plays as. */
    public static final GameProfile PROFILE = new GameProfile(UUID.fromString("5c1f6a2e-8d4b-4f7a-9e3c-2b7d1a0f4e6c"), "PlayerOne");
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() { };

    public static void run(List<String> clientEntrypoints) throws Exception {
        File gameDirectory = new File(System.getProperty("standin.gameDir", "run"));
        gameDirectory.mkdirs();
        Minecraft minecraft = new Minecraft(gameDirectory, PROFILE);
        for (String name : clientEntrypoints) {
            ((ClientModInitializer) Class.forName(name, true, Console.class.getClassLoader()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners()) {
            // Callbacks run once at startup with a null context here; Fabric runs them when the
            // client joins a world and passes that world's CommandBuildContext.
            callback.register(DISPATCHER, null);
        }
        Minecraft.print("[client] ready: playing as " + PROFILE.name());

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            settle(minecraft);
            if (line.isBlank() || line.startsWith("#")) continue;
            Minecraft.print("> " + line);
            if (line.trim().equals("quit")) break;
            try {
                act(minecraft, line.trim());
            } catch (Exception error) {
                Minecraft.print("[error] " + error);
                error.printStackTrace();
            }
        }
        settle(minecraft);
        for (ClientLifecycleEvents.ClientStopping listener : ClientLifecycleEvents.CLIENT_STOPPING.listeners()) listener.onClientStopping(minecraft);
        Minecraft.print("[client] stopped");
        System.exit(0);
    }

    /** Waits until the web requests have settled and the client thread's queue is empty, then draws a frame. */
    private static void settle(Minecraft minecraft) {
        do {
            minecraft.runTasks();
            ForkJoinPool.commonPool().awaitQuiescence(30, TimeUnit.SECONDS);
        } while (minecraft.runTasks() || !ForkJoinPool.commonPool().isQuiescent());
        frame(minecraft, new GuiGraphicsExtractor());
    }

    /** Draws the HUD and the open screen, as the game does every frame. */
    private static void frame(Minecraft minecraft, GuiGraphicsExtractor graphics) {
        // Only the HUD and the open screen are drawn here; the game renders the world before them.
        HudElementRegistry.extractAll(graphics);
        Screen screen = minecraft.gui.screen();
        if (screen != null) screen.extractRenderState(graphics, (int) minecraft.mouseHandler.xpos(), (int) minecraft.mouseHandler.ypos(), 0F);
    }

    /** A typed "/..." runs as a client command first, and goes to the server when none matches. */
    public static void handleChatInput(String text) {
        if (text.startsWith("/")) {
            try {
                DISPATCHER.execute(text.substring(1), SOURCE);
                return;
            } catch (CommandSyntaxException unknown) {
                Minecraft.getInstance().getConnection().sendCommand(text.substring(1));
                return;
            }
        }
        Minecraft.getInstance().getConnection().sendChat(text);
    }

    private static void act(Minecraft minecraft, String line) throws Exception {
        String[] words = line.split(" +");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        Screen screen = minecraft.gui.screen();
        switch (line.startsWith("/") ? "/" : words[0]) {
            case "/" -> handleChatInput(line);
            case "say" -> handleChatInput(rest);
            case "chat" -> minecraft.gui.setScreen(new ChatScreen(rest, false));
            case "join" -> {
                String address = rest.isEmpty() ? "legitimoose.com" : rest;
                ConnectScreen.startConnecting(null, minecraft, ServerAddress.parseString(address), new ServerData(address, address, ServerData.Type.OTHER), false, null);
            }
            case "leave" -> minecraft.disconnectFromWorld(Component.literal("Disconnected"));
            case "server" -> minecraft.getConnection().handleSystemChat(Component.literal(rest));
            case "screen" -> printScreen(minecraft, screen);
            case "hover" -> minecraft.mouseHandler.onMove(0, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "click" -> {
                minecraft.mouseHandler.onMove(0, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                frame(minecraft, new GuiGraphicsExtractor());
                minecraft.mouseHandler.onButton(0, new MouseButtonInfo(words.length > 3 ? Integer.parseInt(words[3]) : 0, 0), 1);
            }
            case "scroll" -> minecraft.mouseHandler.onScroll(0, 0, Double.parseDouble(words[1]));
            case "type" -> {
                for (char chr : rest.toCharArray()) if (screen != null) screen.charTyped(chr);
            }
            case "key" -> {
                if (screen != null) screen.keyPressed(new KeyEvent(Integer.parseInt(words[1]), 0, 0));
            }
            case "slot" -> {
                if (screen instanceof AbstractContainerScreen<?> container) {
                    container.slotClicked(Integer.parseInt(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 0);
                } else Minecraft.print("[console] no menu is open");
            }
            case "hold" -> minecraft.player.setItemInHand(InteractionHand.MAIN_HAND,
                new ItemStack(BuiltInRegistries.ITEM.get(Identifier.parse(words[1])).orElseThrow().value()));
            case "use" -> minecraft.startUseItem();
            case "attack" -> minecraft.startAttack();
            case "look" -> {
                Player target = new Player(new GameProfile(UUID.nameUUIDFromBytes(words[1].getBytes()), words[1]));
                target.setPos(minecraft.player.getX(), minecraft.player.getY(), minecraft.player.getZ() + 2);
                minecraft.crosshairPickEntity = target;
            }
            case "sneak" -> minecraft.options.keyShift.setDown(words[1].equals("on"));
            case "tab" -> minecraft.getConnection().getOnlinePlayers().add(new PlayerInfo(
                new GameProfile(UUID.nameUUIDFromBytes(words[1].getBytes()), words[1]),
                words.length > 2 && words[2].equals("spectator") ? GameType.SPECTATOR : GameType.SURVIVAL));
            case "chest" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                minecraft.level.setBlock(pos, Blocks.CHEST);
                Display.ItemDisplay head = new Display.ItemDisplay(new ItemStack(Items.PLAYER_HEAD));
                head.setPos(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
                minecraft.level.addEntity(head);
            }
            case "move" -> minecraft.player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    minecraft.level.tickBlockEntities();
                    minecraft.runTasks();
                }
            }
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            default -> Minecraft.print("[console] unknown action: " + line);
        }
    }

    /** The HUD, then the open screen, as recorded, with the tooltip at the mouse. */
    private static void printScreen(Minecraft minecraft, Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        frame(minecraft, graphics);
        Minecraft.print("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\""));
        for (String line : graphics.drawn) Minecraft.print("  " + line);
        if (graphics.tooltip != null) {
            Minecraft.print("  tooltip:");
            for (Component line : graphics.tooltip) Minecraft.print("    " + line.getString());
        }
    }
}
