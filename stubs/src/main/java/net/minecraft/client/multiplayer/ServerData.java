// Stand-in for the game's ServerData (shared/HOST.md): the server the client is on.
package net.minecraft.client.multiplayer;

public class ServerData {
    public enum Type { LAN, REALM, OTHER }

    public final String name;
    public final String ip;

    /**
     * The type argument is dropped here; the game's ServerData keeps it.
     */
    public ServerData(String name, String ip, Type type) {
        this.name = name;
        this.ip = ip;
    }
}
