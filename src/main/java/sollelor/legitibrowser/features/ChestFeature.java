/*
 * Shows a chest icon with a rough distance label on the HUD while a player-head item display
 * sitting in a chest block is near the local player. onTickBlockEntities does the scanning and is
 * meant to run once per tick, but it only rescans on every eleventh call. Between scans it keeps
 * its results in anyInRange and distanceText on the shared singleton. onRenderHud reads those
 * fields through getInstance every frame and draws nothing while anyInRange is false.
 */
package sollelor.legitibrowser.features;

import java.util.List;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class ChestFeature {

    /**
     * Identifier for this feature's HUD layer, built under the mod's namespace.
     */
    public static final Identifier HUD_LAYER = Identifier.fromNamespaceAndPath(LegitiBrowser.MOD_ID, "hud_layer");

    private static final int TICK_DELAY = 10;
    private static ChestFeature instance;

    private int counter;
    private boolean anyInRange;
    private FormattedCharSequence distanceText;

    /**
     * A single chest stack built once and reused on every frame instead of being rebuilt each
     * render.
     */
    private final ItemStack CHEST_STACK = new ItemStack(Items.CHEST);

    private ChestFeature() {
        this.counter = 0;
    }

    private void renderHud(GuiGraphicsExtractor guiGraphics) {
        if (anyInRange) {
            guiGraphics.item(CHEST_STACK, 5, 5);
            // Draws the label 20 pixels right of the icon with colour -1 and a shadow, using the
            // text from the most recent scan.
            guiGraphics.text(Minecraft.getInstance().font, distanceText, 25, 10, -1, true);
        }
    }

    public void onTickBlockEntities() {
        // Turning the feature off clears the flag at once, so the HUD hides on the next frame
        // without waiting for the tick delay.
        if (!LegitiConfig.CHEST_HUNTER.get()) {
            anyInRange = false;
            return;
        }

        // Calls made while counter is 0 through 9 return early, and the call that finds it at 10
        // scans and resets it, so a scan happens once every 11 calls.
        if (counter++ < TICK_DELAY) return;
        counter = 0;

        LocalPlayer player = Minecraft.getInstance().player;
        // Searches a box reaching 10 blocks out on every side of the player's bounding box,
        // leaving out the player. The player and level must both exist here, because both are
        // dereferenced.
        List<Entity> entities = Minecraft.getInstance().level.getEntities(player, player.getBoundingBox().inflate(10.0), this::filter);

        anyInRange = !entities.isEmpty();
        if (!anyInRange) return;

        // Starts at 100 so the first real distance always replaces it; the box corners lie well
        // under that.
        float distance = 100;
        for (Entity entity : entities) {
            float dist = entity.distanceTo(player);
            if (dist < distance) distance = dist;
        }

        // Under 5 blocks reads Close, 5 up to 8 reads Medium and 8 or more reads Far. For example,
        // 6.2 gives Medium.
        distanceText = Language.getInstance().getVisualOrder(FormattedText.of(distance < 8 ? (distance < 5) ? "Close" : "Medium" : "Far"));
    }

    /**
     * Accepts only ItemDisplay entities showing a player head whose block position currently holds
     * a chest.
     */
    private boolean filter(Entity entity) {
        if (!(entity instanceof Display.ItemDisplay itemDisplay)) return false;

        return itemDisplay.getItemStack().getItem() == Items.PLAYER_HEAD
                && Minecraft.getInstance().level.getBlockState(entity.blockPosition()).is(Blocks.CHEST);
    }

    public static ChestFeature getInstance() {
        return instance == null ? instance = new ChestFeature() : instance;
    }

    /**
     * Has the shape of a HUD layer callback. The delta tracker is not used.
     */
    public static void onRenderHud(GuiGraphicsExtractor guiGraphics, DeltaTracker delta) {
        getInstance().renderHud(guiGraphics);
    }
}
