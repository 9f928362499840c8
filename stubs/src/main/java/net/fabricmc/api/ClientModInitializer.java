// Stand-in for Fabric Loader's ClientModInitializer (shared/HOST.md): the client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
