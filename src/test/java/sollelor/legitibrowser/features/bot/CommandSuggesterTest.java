/*
 * Checks which command names and argument hints CommandSuggester draws above a chat EditBox for
 * input that starts with "!". Each test builds a Minecraft in a temporary folder and an EditBox on
 * its font. It passes the input to update, renders into a GuiGraphicsExtractor and reads back that
 * extractor's drawn log, whose text entries look like text "block" at 43,-24. The bot's presence
 * comes from the connection's online-player list. With no LegitermooseAPI entry, every command and
 * a warning are listed. A survival bot removes the warning, and a spectator bot also removes the
 * bot command.
 */
package sollelor.legitibrowser.features.bot;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;

class CommandSuggesterTest {

    /**
     * Expected as the last line for a bare "!" only when no LegitermooseAPI player is listed; a
     * typed prefix, or a listed bot in either mode, leaves it out.
     */
    static final String OFFLINE = "Warning: the bot is offline";
    Minecraft minecraft;
    EditBox box;

    @BeforeEach
    void game(@TempDir Path dir) {
        minecraft = new Minecraft(dir.toFile(), new GameProfile(UUID.randomUUID(), "PlayerOne"));
        box = new EditBox(minecraft.font, 100, 12, Component.empty());
    }

    void bot(GameType mode) {
        // Adds the bot under the exact name LegitermooseAPI with the given game mode; the tests
        // call this before the suggester is built and updated.
        minecraft.getConnection().getOnlinePlayers().add(new PlayerInfo(new GameProfile(UUID.randomUUID(), "LegitermooseAPI"), mode));
    }

    List<String> texts(CommandSuggester suggester) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        suggester.render(graphics, box);
        // Keeps only text entries and cuts out what lies between the quotes: index 6 skips the
        // word text, the space and the opening quote, and the end is the last quote before at, so
        // text "<user>" at 43,-24 gives <user>.
        return graphics.drawn.stream().filter(l -> l.startsWith("text \"")).map(l -> l.substring(6, l.lastIndexOf("\" at "))).toList();
    }

    List<String> shown(String input) {
        // A new suggester for each call keeps earlier input from affecting the result.
        CommandSuggester suggester = new CommandSuggester();
        suggester.update(input);
        return texts(suggester);
    }

    @Test
    void botAbsent() {
        // Commands come in a fixed order, and a prefix keeps only the names that start with it: b
        // matches block and bot, bl matches only block, and x matches nothing.
        assertEquals(List.of("help", "block", "unblock", "streak", "bot", OFFLINE), shown("!"));
        assertEquals(List.of("block"), shown("!bl"));
        assertEquals(List.of("block", "bot"), shown("!b"));
        assertEquals(List.of("bot"), shown("!bo"));
        assertEquals(List.of("unblock"), shown("!u"));
        assertEquals(List.of(), shown("!x"));
    }

    @Test
    void botOnlineOrSpectator() {
        bot(GameType.SURVIVAL);
        assertEquals(List.of("help", "block", "unblock", "streak", "bot"), shown("!"));
        assertEquals(List.of("block", "bot"), shown("!b"));
        // Cleared first, so that only the spectator entry is in the list when the bot is added
        // again.
        minecraft.getConnection().getOnlinePlayers().clear();
        bot(GameType.SPECTATOR);
        // A spectator bot hides the bot command and still shows no warning.
        assertEquals(List.of("help", "block", "unblock", "streak"), shown("!"));
        assertEquals(List.of("block"), shown("!b"));
    }

    @Test
    void argumentsFilterByTextButKeepPlaceholders() {
        CommandSuggester suggester = new CommandSuggester();
        suggester.update("!block ");
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        suggester.render(graphics, box);
        // Column 7 of an empty box is 7 spaces of 6 px; two 9 px lines sit 3 px above the box.
        assertTrue(graphics.drawn.contains("text \"<user>\" at 43,-24"), graphics.drawn.toString());
        // After a command name and a space, that command's arguments are listed instead: block
        // offers the <user> placeholder, then list.
        assertEquals(List.of("<user>", "list"), texts(suggester));
        // Without the trailing space the input is still a command prefix, so the command name
        // itself is suggested.
        assertEquals(List.of("block"), shown("!block"));
        // Typed argument text filters real words but keeps placeholders: after o, on and off
        // remain, lb and leaderboard drop out, and <user> stays.
        assertEquals(List.of("on", "off", "lb", "leaderboard", "<user>"), shown("!streak "));
        assertEquals(List.of("on", "off", "<user>"), shown("!streak o"));
    }

    @Test
    void inputWithoutBangClears() {
        CommandSuggester suggester = new CommandSuggester();
        suggester.update("!b");
        // Input that no longer starts with ! clears the suggestions left by the earlier update.
        suggester.update("hello");
        assertEquals(List.of(), texts(suggester));
    }
}
