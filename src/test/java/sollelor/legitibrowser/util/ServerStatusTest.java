/*
 * Drives a ServerStatus for legitimoose.com through logins, chat commands, system messages and
 * disconnects, and records which callbacks fire. A login counts only after the client has
 * connected to that address. The first login is the lobby and later logins are worlds, unless
 * lobby, l or hub was sent just before. A disconnect resets everything.
 */
package sollelor.legitibrowser.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;

class ServerStatusTest {

    /**
     * The callback log, in firing order.
     */
    final List<String> calls = new ArrayList<>();
    final ServerStatus status = new ServerStatus("legitimoose.com", new ServerStatus.ServerChangeCallback() {
        public void onJoinServer() { calls.add("server"); }

        public void onJoinLobby() { calls.add("lobby"); }
    });
    Minecraft minecraft;

    @BeforeEach
    void game(@TempDir Path dir) {
        minecraft = new Minecraft(dir.toFile(), new GameProfile(UUID.randomUUID(), "PlayerOne"));
    }

    void join(String ip) {
        // Connects first, because handleLogin checks the connection's address.
        minecraft.connect(new ServerData("x", ip, ServerData.Type.OTHER));
        status.handleLogin();
    }

    @Test
    void firstLoginIsLobbyLaterLoginsAreWorldsUnlessALobbyCommandCameFirst() {
        join("legitimoose.com");
        assertTrue(status.isInLobby());
        // The first login fires onJoinServer, then onJoinLobby.
        assertEquals(List.of("server", "lobby"), calls);
        for (String command : List.of("lobby", "l", "hub")) {
            status.handleLogin();
            assertTrue(status.isInWorld());
            // Other commands, such as play, leave the next login counted as a world.
            status.handleChatCommand("play");
            status.handleLogin();
            assertTrue(status.isInWorld(), command);
            // After a lobby command, the next login is the lobby again and fires both callbacks
            // anew.
            status.handleChatCommand(command);
            calls.clear();
            status.handleLogin();
            assertTrue(status.isInLobby(), command);
            assertEquals(List.of("server", "lobby"), calls);
        }
    }

    @Test
    void kickReturnsToLobbyOnlyWhileOnServer() {
        // A kick message before any connection changes nothing.
        status.handleSystemChat("You were kicked from the world");
        assertFalse(status.isInLobby());
        join("legitimoose.com");
        status.handleLogin();
        // Server: You were kicked is not taken as a kick; You were kicked from the world returns
        // to the lobby and fires only onJoinLobby.
        status.handleSystemChat("Server: You were kicked");
        assertTrue(status.isInWorld());
        calls.clear();
        status.handleSystemChat("You were kicked from the world");
        assertTrue(status.isInLobby());
        assertEquals(List.of("lobby"), calls);
    }

    @Test
    void disconnectResetsAndOtherServersAreIgnored() {
        status.handleLogin();
        join("other.example");
        // A login after connecting to a different address leaves the status disconnected and fires
        // nothing.
        assertFalse(status.isConnected());
        assertTrue(calls.isEmpty());
        join("legitimoose.com");
        status.handleLogin();
        // Disconnecting clears every state, so the next login at the same address counts as the
        // first again and lands in the lobby.
        status.handleDisconnect();
        assertFalse(status.isConnected() || status.isInLobby() || status.isInWorld());
        status.handleLogin();
        assertTrue(status.isInLobby());
    }
}
