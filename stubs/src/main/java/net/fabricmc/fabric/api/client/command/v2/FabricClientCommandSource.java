// Stand-in for Fabric API's FabricClientCommandSource (shared/HOST.md): who runs a client command.
package net.fabricmc.fabric.api.client.command.v2;

/**
 * Empty here; Fabric's offers sendFeedback, sendError and getClient.
 */
public interface FabricClientCommandSource { }
