// Stand-in for Fabric API's ClientLifecycleEvents (shared/HOST.md): CLIENT_STOPPING runs on `quit`.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public class ClientLifecycleEvents {
    /**
     * Fabric also defines CLIENT_STARTED; only stopping exists here.
     */
    public static final Event<ClientStopping> CLIENT_STOPPING = new Event<>();

    public interface ClientStopping {
        void onClientStopping(Minecraft client);
    }
}
