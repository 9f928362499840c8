/*
 * Picks a random populated world in two steps that share the isWaiting and requestExpiry fields.
 * findRandomWorld sends "browse" and opens a 3000 ms window. handleGui then consumes that request
 * once: it checks that the screen title starts with "Most Players Worlds", reads each item's
 * "legitimoose_data" compound and gathers world UUIDs. It then sends "world <uuid>" for one of
 * them chosen at random. handleGui returns straight away unless findRandomWorld started a request.
 */
package sollelor.legitibrowser.features;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.mixin.client.AccessorCustomData;
import sollelor.legitibrowser.util.Misc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class RandomFeature {

    private static RandomFeature instance;

    /**
     * Time in milliseconds after which a pending request counts as expired.
     */
    private long requestExpiry = 0;
    private boolean isWaiting = false;

    private RandomFeature() {
    }

    public static RandomFeature getInstance() {
        return instance == null ? instance = new RandomFeature() : instance;
    }

    private static final int WAIT_TIME = 3000;

    public void handleGui(AbstractContainerMenu menu) {
        if (!isWaiting) return;

        // When the window has passed, the request is dropped with a message and the contents are
        // not read.
        if (System.currentTimeMillis() > requestExpiry) {
            isWaiting = false;
            LegitiBrowser.message("Timed out whilst waiting for browser GUI");
            return;
        }

        // The flag is cleared before the screen checks, so the first container after a request
        // uses it up even when its title does not match.
        isWaiting = false;

        Screen screen = Minecraft.getInstance().gui.screen();
        if (!(screen instanceof ContainerScreen)) return;
        if (!screen.getTitle().getString().startsWith("Most Players Worlds")) return;

        List<String> optionUUIDs = new ArrayList<>();
        int misses = 0;
        for (ItemStack stack : menu.getItems()) {
            CustomData customData = stack.getComponents().get(DataComponents.CUSTOM_DATA);
            // The scan stops at the first item that has no custom data.
            if (customData == null) break;

            AccessorCustomData accessor = (AccessorCustomData) (Object) customData;
            Optional<CompoundTag> data = accessor.legitiBrowser_getTag().getCompound("legitimoose_data");
            // An item with custom data but no "legitimoose_data" compound ends the whole method,
            // with no command and no message.
            if (data.isEmpty()) return;

            CompoundTag tag = data.get();

            String playerCount = tag.getStringOr("player_count", "0");
            if (playerCount.equals("0")) {
                // Zero-player entries are counted in total, not in a row, and the third one stops
                // the scan. For example, counts 5, 0, 3, 0, 0 stop at the fifth item after
                // collecting two worlds.
                if (misses++ == 2) break; // Encountered third 0, end
                continue;
            }

            String worldUUID = tag.getStringOr("uuid", "");
            if (worldUUID.isEmpty()) continue;

            // With this option on, worlds are added without looking at their whitelist field.
            if (LegitiConfig.ALLOW_WHITELISTED_RANDOM.get()) {
                optionUUIDs.add(worldUUID);
                continue;
            }

            // Only the exact string "true" counts as whitelisted. A missing field gives "", so
            // that world is added.
            boolean whitelist = tag.getStringOr("enforce_whitelist", "").equals("true");
            if (!whitelist) {
                optionUUIDs.add(worldUUID);
            }
        }

        if (optionUUIDs.isEmpty()) {
            LegitiBrowser.message("There are no online worlds");
        } else {
            // Scales Math.random() into an index from 0 to size minus 1. For example, with 4
            // options and 0.73, 2.92 is truncated to 2.
            String randomUUID = optionUUIDs.get((int)(Math.random() * optionUUIDs.size()));
            Misc.sendChatCommandIfConnectedToLegitermoose("world " + randomUUID);
        }
    }

    public void findRandomWorld() {
        // A repeat call while a request is still live does nothing. Once the request has expired,
        // a new call sends "browse" again.
        if (isWaiting && System.currentTimeMillis() < requestExpiry) return;

        // When the command is not sent, the state stays as it was, so no stale GUI handling is
        // armed.
        if (!Misc.sendChatCommandIfConnectedToLegitermoose("browse")) {
            LegitiBrowser.message("You must be connected to Legitermoose for this feature");
            return;
        }

        requestExpiry = System.currentTimeMillis() + WAIT_TIME;
        isWaiting = true;
    }
}
