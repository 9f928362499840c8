/*
 * Puts four custom buttons into slots 45 to 48 of the server's "Quick Play" container and handles
 * clicks on them. handleContents overwrites those slots whenever the menu contents are processed.
 * handleClick is asked about each slot click and returns true when it acted on the click itself.
 * Each slot is tied to one config toggle, and both methods read the same toggle, so a disabled
 * icon is neither drawn nor intercepted. Both methods also do nothing unless the watcher reports a
 * connection and the open screen passes isQuickPlayMenu.
 */
package sollelor.legitibrowser.features;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.Manager;
import sollelor.legitibrowser.screen.ConfigPickerScreen;
import sollelor.legitibrowser.util.ItemBuilder;
import sollelor.legitibrowser.util.ScreenHelper;
import sollelor.legitibrowser.util.SoundHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class IconFeature {

    private static IconFeature instance;

    public static IconFeature getInstance() {
        return instance == null ? instance = new IconFeature() : instance;
    }

    /**
     * The title must equal "Quick Play" exactly; a prefix or a longer title does not count.
     */
    private boolean isQuickPlayMenu() {
        Screen screen = Minecraft.getInstance().gui.screen();
        return screen instanceof ContainerScreen && screen.getTitle().getString().equals("Quick Play");
    }

    public boolean handleClick(int slot) {
        if (!LegitiBrowser.getWatcher().isConnected() || !isQuickPlayMenu()) return false;

        // Slot 47 starts the random world request from RandomFeature and closes the menu. Unlike
        // the other buttons, it plays no sound here.
        if (slot == 47 && LegitiConfig.RANDOM_ICON.get()) {
            RandomFeature.getInstance().findRandomWorld();

            ScreenHelper.closeContainerMenu();
            return true;
        }

        if (slot == 45 && LegitiConfig.CONFIG_ICON.get()) {
            SoundHelper.playSound(SoundEvents.WOODEN_BUTTON_CLICK_ON);
            // The config picker is set as the screen first, and only after that is the container
            // menu closed.
            ScreenHelper.setScreenSafe(new ConfigPickerScreen(true));

            ScreenHelper.closeContainerMenu();
            return true;
        }

        if (slot == 46 && LegitiConfig.LEGITIBROWSER_ICON.get()) {
            SoundHelper.playSound(SoundEvents.WOODEN_BUTTON_CLICK_ON);
            ScreenHelper.closeContainerMenu();
            // Here the menu is closed before the browser opens, which is the opposite order from
            // the config button.
            Manager.openBrowser();
            return true;
        }

        if (slot == 48 && LegitiConfig.PLAYERS_ICON.get()) {
            SoundHelper.playSound(SoundEvents.WOODEN_BUTTON_CLICK_ON);
            ScreenHelper.closeContainerMenu();
            Manager.openPlayer();
            return true;
        }
        // Other slots, and slots whose icon is disabled, return false, so those clicks are left to
        // normal handling.
        return false;
    }

    public void handleContents(AbstractContainerMenu menu) {
        if (!LegitiBrowser.getWatcher().isConnected() || !isQuickPlayMenu()) return;

        // One variable is reused for every icon, but each stack is built fresh. The section-sign
        // codes colour the title and lore lines.
        ItemStack stack;
        if (LegitiConfig.LEGITIBROWSER_ICON.get()) {
            stack = new ItemBuilder(Items.BOOKSHELF)
                    .title("§dAPI Browser")
                    .lore("§7Open the LegitiBrowser menu to navigate",
                            "§7efficiently through all the worlds!",
                            "§8LegitiBrowser feature")
                    .build();
            // Replaces whatever item the server put in slot 46.
            menu.getSlot(46).set(stack);
        }

        if (LegitiConfig.PLAYERS_ICON.get()) {
            // Asks the builder to hide the helmet's ATTRIBUTE_MODIFIERS component.
            stack = new ItemBuilder(Items.DIAMOND_HELMET)
                    .title("§dOnline Players")
                    .lore("§7View a detailed list of all online players.",
                            "§8LegitiBrowser feature")
                    .hide(DataComponents.ATTRIBUTE_MODIFIERS)
                    .build();
            menu.getSlot(48).set(stack);
        }

        if (LegitiConfig.RANDOM_ICON.get()) {
            stack = new ItemBuilder(Items.BONE_MEAL)
                    .title("§dRandom World")
                    .lore("§7Selects a random online world.", "§8LegitiBrowser feature")
                    .build();
            menu.getSlot(47).set(stack);
        }

        if (LegitiConfig.CONFIG_ICON.get()) {
            stack = new ItemBuilder(Items.NETHER_STAR)
                    .title("§dLegitiBrowser Config")
                    .lore("§7Configure settings and QoL features!",
                            "§8LegitiBrowser feature")
                    .build();
            // Slot 45 gets the config icon, which matches the slot that handleClick checks for the
            // config screen.
            menu.getSlot(45).set(stack);
        }
    }
}
