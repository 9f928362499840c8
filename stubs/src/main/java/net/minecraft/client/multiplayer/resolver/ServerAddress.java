// Stand-in for the game's ServerAddress (shared/HOST.md).
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String host, int port) {
    public static ServerAddress parseString(String address) {
        int colon = address.lastIndexOf(':');
        // A port that is not a number throws here; the game returns an invalid address instead.
        return colon < 0 ? new ServerAddress(address, 25565)
            : new ServerAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }
}
