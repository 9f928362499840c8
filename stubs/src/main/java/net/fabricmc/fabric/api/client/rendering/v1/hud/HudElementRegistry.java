// Stand-in for Fabric API's HudElementRegistry (shared/HOST.md): the HUD layers in drawing order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class HudElementRegistry {
    private record Layer(Identifier id, HudElement element) { }

    /**
     * Three layers that draw nothing; Fabric's registry spans every vanilla HUD layer.
     */
    private static final List<Layer> LAYERS = new ArrayList<>(List.of(
        new Layer(VanillaHudElements.HOTBAR, (graphics, delta) -> { }),
        new Layer(VanillaHudElements.SCOREBOARD, (graphics, delta) -> { }),
        new Layer(VanillaHudElements.CHAT, (graphics, delta) -> { })));

    public static void attachElementAfter(Identifier after, Identifier id, HudElement element) {
        for (int i = 0; i < LAYERS.size(); i++) {
            if (LAYERS.get(i).id().equals(after)) {
                LAYERS.add(i + 1, new Layer(id, element));
                return;
            }
        }
        throw new IllegalArgumentException("No HUD element " + after);
    }

    public static void extractAll(GuiGraphicsExtractor graphics) {
        for (Layer layer : LAYERS) layer.element().extractRenderState(graphics, DeltaTracker.ZERO);
    }
}
