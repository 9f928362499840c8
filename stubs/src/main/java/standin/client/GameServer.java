// Stand-in for the game server at legitimoose.com (shared/HOST.md section 4): answers what the
// client sends while connected there. Its answers arrive on the client thread after the call that
// caused them, as packets would.
package standin.client;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;

public class GameServer {
    public static final String ADDRESS = "legitimoose.com";
    /** The bot's 20-part header: the text of its lines starts after it. */
    private static final String[] BOT_HEADER = {"[", "D", "i", "s", "c", "o", "r", "d", "]", " ",
        "L", "e", "g", "i", "t", "e", "r", "moose", "API", ": "};
    private static final GameServer INSTANCE = new GameServer();

    private int containerId;
    private String openMenu = "";

    public static GameServer get() { return INSTANCE; }

    private static boolean isConnected() {
        ServerData server = Minecraft.getInstance().getCurrentServer();
        return server != null && server.ip.equals(ADDRESS);
    }

    private static void send(Runnable packet) { Minecraft.getInstance().submit(packet); }

    private static void sendLine(Component line) { send(() -> Minecraft.getInstance().getConnection().handleSystemChat(line)); }

    public void onCommand(String command) {
        if (!isConnected()) return;
        String name = command.split(" ")[0];
        String argument = command.substring(name.length()).trim();
        switch (name) {
            case "lobby", "l", "hub", "world", "visit" -> send(() -> Minecraft.getInstance().getConnection().handleLogin(new ClientboundLoginPacket()));
            case "play" -> openMenu(MenuType.GENERIC_9x6, "Quick Play", List.of(named(Items.COMPASS, "Browse Worlds"), named(Items.GRASS_BLOCK, "Create a World")));
            case "browse" -> openMenu(MenuType.GENERIC_9x6, "Most Players Worlds", worldItems());
            case "vote" -> {
                List<ItemStack> items = new ArrayList<>();
                for (int slot = 0; slot < 27; slot++) items.add(slot == 11 ? named(Items.TNT, "No") : slot == 15 ? named(Items.CAKE, "Yes") : ItemStack.EMPTY);
                openMenu(MenuType.GENERIC_9x3, "Vote for this world?", items);
            }
            case "shout" -> {
                // The first sibling holds a colour part, "[SHOUT]" and the sender; the text follows.
                MutableComponent shout = Component.empty().append(Component.empty().withColor(0xFF5555FF))
                    .append(Component.literal("[SHOUT]")).append(Component.literal(" " + Minecraft.getInstance().player.getPlainTextName()));
                sendLine(Component.empty().append(shout).append(Component.literal(": " + argument)));
            }
            case "code" -> {
                URI link = URI.create("https://legitimoose.com/code/" + Minecraft.getInstance().player.getPlainTextName());
                sendLine(Component.literal("Your code: ").append(Component.literal("[Open]").setStyle(Style.EMPTY.withClickEvent(new ClickEvent.OpenUrl(link)))));
            }
            default -> { }
        }
    }

    /** Chat starting with "!" is answered by the bot with two lines at once. */
    public void onChat(String message) {
        if (!isConnected() || !message.startsWith("!")) return;
        sendLine(botLine("Running " + message.split(" ")[0].substring(1) + " for PlayerOne"));
        sendLine(botLine("Done."));
    }

    public void onClick(int slot) {
        if (isConnected() && openMenu.equals("Vote for this world?") && slot == 15) sendLine(Component.literal("You voted for this world!"));
    }

    private static Component botLine(String text) {
        MutableComponent line = Component.empty();
        for (String part : BOT_HEADER) line.append(Component.literal(part));
        return line.append(Component.literal(text));
    }

    /** The menu opens first, then its contents arrive. */
    private void openMenu(MenuType<?> type, String title, List<ItemStack> items) {
        int id = ++containerId;
        openMenu = title;
        send(() -> Minecraft.getInstance().getConnection().handleOpenScreen(new ClientboundOpenScreenPacket(id, type, Component.literal(title))));
        send(() -> Minecraft.getInstance().getConnection().handleContainerContent(id, items));
    }

    private static ItemStack named(net.minecraft.world.item.Item item, String name) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
        return stack;
    }

    /** The worlds of the web stand-in's data file, in its order (most players first). */
    private static List<ItemStack> worldItems() {
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement element : readData().getAsJsonArray("worlds")) {
            JsonObject world = element.getAsJsonObject();
            if (items.size() == 54) break;
            ItemStack stack = named(BuiltInRegistries.ITEM.get(Identifier.parse(world.get("icon").getAsString())).orElseThrow().value(), world.get("name").getAsString());
            stack.set(DataComponents.LORE, new ItemLore(List.of(Component.literal("Players: " + world.get("player_count").getAsInt()),
                Component.literal("By " + world.get("owner_name").getAsString()))));
            CompoundTag data = new CompoundTag();
            data.putString("player_count", String.valueOf(world.get("player_count").getAsInt()));
            data.putString("uuid", world.get("uuid").getAsString());
            data.putString("enforce_whitelist", String.valueOf(world.get("enforce_whitelist").getAsBoolean()));
            CompoundTag tag = new CompoundTag();
            tag.put("legitimoose_data", data);
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            items.add(stack);
        }
        return items;
    }

    /** The data file named by -Dstandin.data, else the one shipped in stubs/. */
    private static JsonObject readData() {
        String path = System.getProperty("standin.data");
        try (Reader reader = path != null ? Files.newBufferedReader(Path.of(path))
                : new InputStreamReader(GameServer.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception error) {
            throw new IllegalStateException("Cannot read the data file", error);
        }
    }
}
