// Stand-in for Fabric API's VanillaHudElements (shared/HOST.md): the game's own HUD layers (they draw nothing here).
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public class VanillaHudElements {
    /**
     * Only three of Fabric's vanilla layer ids.
     */
    public static final Identifier HOTBAR = Identifier.parse("hotbar"), SCOREBOARD = Identifier.parse("scoreboard"),
        CHAT = Identifier.parse("chat");
}
