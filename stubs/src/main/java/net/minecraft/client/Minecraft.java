// Stand-in for the game's Minecraft client (shared/HOST.md): holds the player, level, screen and
// connection; submit() queues work for the client thread, which the console runs.
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    public final File gameDirectory;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final Options options = new Options();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final LocalPlayer player;
    public final Level level = new Level();
    public Entity crosshairPickEntity;
    private final GameProfile gameProfile;
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private final ChatListener chatListener = new ChatListener();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private ClientPacketListener connection = new ClientPacketListener();
    private ServerData currentServer;

    public Minecraft(File gameDirectory, GameProfile profile) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.gameProfile = profile;
        this.player = new LocalPlayer(profile);
    }

    public static Minecraft getInstance() { return instance; }

    public static synchronized void print(String line) { System.out.println(line); }

    /**
     * Tasks run only when runTasks() is called, and a task that throws leaves its future
     * incomplete; the game runs them on its client thread, at once when already there, and
     * completes the future exceptionally on failure.
     */
    public CompletableFuture<Void> submit(Runnable task) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        tasks.add(() -> {
            task.run();
            future.complete(null);
        });
        return future;
    }

    /** Runs the queued tasks on the calling (client) thread; false when there were none. */
    public boolean runTasks() {
        boolean ran = false;
        for (Runnable task; (task = tasks.poll()) != null; ran = true) task.run();
        return ran;
    }

    public Window getWindow() { return window; }

    public SoundManager getSoundManager() { return soundManager; }

    public ChatListener getChatListener() { return chatListener; }

    public GameProfile getGameProfile() { return gameProfile; }

    public ClientPacketListener getConnection() { return connection; }

    public ServerData getCurrentServer() { return currentServer; }

    /** Leaves any server, then connects to this one and logs in. */
    public void connect(ServerData server) {
        // The game goes through a connection screen and a network login; here the login packet is
        // handled at once.
        disconnectFromWorld(Component.literal("Connecting to " + server.ip));
        currentServer = server;
        gui.setScreen(null);
        connection.handleLogin(new ClientboundLoginPacket());
    }

    public void disconnectFromWorld(Component reason) {
        if (currentServer == null) return;
        print("[disconnected] " + reason.getString());
        for (ClientPlayConnectionEvents.Disconnect listener : ClientPlayConnectionEvents.DISCONNECT.listeners()) listener.onPlayDisconnect(connection, this);
        currentServer = null;
        connection = new ClientPacketListener();
        gui.setScreen(null);
    }

    /** Right click: each hand's item in turn; a used item ends it. */
    public void startUseItem() {
        // No item is ever used here, because the loop only returns; the game tries entity and
        // block interaction first and then uses the item.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack itemStack = player.getItemInHand(hand);
            if (!itemStack.isItemEnabled(level.enabledFeatures())) return;
            if (!itemStack.isEmpty()) return;
        }
    }

    /** Left click: true when something was hit. */
    public boolean startAttack() {
        // Nothing is attacked and nothing is sent; the game attacks the entity or starts breaking
        // the block.
        ItemStack itemStack = player.getMainHandItem();
        if (!itemStack.isItemEnabled(level.enabledFeatures())) return false;
        return crosshairPickEntity != null;
    }
}
