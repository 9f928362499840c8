// Stand-in for the game's login packet (shared/HOST.md): a login, nothing the mod reads.
package net.minecraft.network.protocol.game;

public record ClientboundLoginPacket() { }
