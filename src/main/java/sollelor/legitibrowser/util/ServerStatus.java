/*
 * Tracks whether the client is on the configured server and whether it is in the lobby, fed by
 * login, disconnect, chat and command events. A login to that server counts as a lobby arrival
 * when it is the first since connecting or follows a lobby command. Such a login fires
 * onJoinServer and then onJoinLobby.
 */
package sollelor.legitibrowser.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;

public class ServerStatus {
    private boolean isOnServer;
    private boolean isInLobby;
    private boolean hasSentLobbyCommand;
    private final String serverIP;
    private final ServerChangeCallback callback;

    public ServerStatus(String ip, ServerChangeCallback callback) {
        this.callback = callback;
        this.serverIP = ip;
    }

    public interface ServerChangeCallback {
        void onJoinServer();

        void onJoinLobby();
    }

    public boolean isConnected() {
        return isOnServer;
    }

    public boolean isInLobby() {
        return isInLobby;
    }

    public boolean isInWorld() {
        return isOnServer && !isInLobby;
    }

    public void handleSystemChat(String msg) {
        if (msg.startsWith("You were kicked"))
            onKicked();
    }

    public void handleDisconnect() {
        isInLobby = false;
        isOnServer = false;
        hasSentLobbyCommand = false;
    }

    public void handleChatCommand(String command) {
        // Only lobby, l and hub count, and only while on the server, so that the next login is
        // treated as a lobby arrival.
        if (isLobbyCommand(command) && isOnServer)
            hasSentLobbyCommand = true;
    }

    public void handleLogin() {
        ServerData server = Minecraft.getInstance().getCurrentServer();

        if (server == null)
            return;

        if (isSameServer(server, serverIP)) {
            isInLobby = false;
            // For example, a first login enters the lobby, while a later login without a lobby
            // command is taken as entering a world.
            if (!isOnServer || hasSentLobbyCommand){
                isInLobby = true;
                hasSentLobbyCommand = false;
            }
            isOnServer = true;

            callback.onJoinServer();
            if (isInLobby) callback.onJoinLobby();
        }
    }

    private void onKicked() {
        // A kick message while on the server is taken as a return to the lobby.
        if (isOnServer) {
            isInLobby = true;
            callback.onJoinLobby();
        }
    }

    private boolean isLobbyCommand(String command) {
        return command.equals("lobby") || command.equals("l") || command.equals("hub");
    }

    private boolean isSameServer(ServerData server, String ip) {
        return server.ip.equals(ip);
    }
}
