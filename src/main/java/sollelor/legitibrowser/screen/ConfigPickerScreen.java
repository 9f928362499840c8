/*
 * Small menu screen offering two configuration screens from LegitiConfig, each opened with this
 * screen as its parent. It can also hand a "play" chat command to Misc when closed. Layout is
 * recomputed in init from the scaled window size.
 */
package sollelor.legitibrowser.screen;

import com.mojang.blaze3d.platform.Window;

import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.util.Misc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigPickerScreen extends Screen {
    /**
     * Set by the caller; decides whether closing this menu also passes the "play" command on.
     */
    private final boolean openedFromQuickPlay;
    public ConfigPickerScreen(boolean openedFromQuickPlay) {
        // The screen title is empty; the visible heading is the StringWidget built in init.
        super(Component.empty());
        this.openedFromQuickPlay = openedFromQuickPlay;
    }

    @Override
    public void init() {
        Window window = Minecraft.getInstance().getWindow();

        int halfX = window.getGuiScaledWidth()/2;
        int halfY = window.getGuiScaledHeight()/2;

        Component title = Component.literal("LegitiBrowser Config");
        Font font = Minecraft.getInstance().font;
        int titleWidth = font.width(title);
        // Centred horizontally, with its bottom edge 50 pixels above the vertical centre.
        StringWidget titleWidget = new StringWidget(halfX-titleWidth/2, halfY-50-font.lineHeight, titleWidth, font.lineHeight, title, font);

        // Two 120x20 buttons with a 10-pixel gap centred on halfX: this one spans halfX-125 to
        // halfX-5, the next halfX+5 to halfX+125.
        Button browserButton = Button.builder(Component.literal("Browser"), o ->
                Minecraft.getInstance().gui.setScreen(LegitiConfig.getInstance().getBrowserScreen(ConfigPickerScreen.this))).pos(halfX-120-5, halfY-10).size(120, 20).build();
        Button generalButton = Button.builder(Component.literal("Features"), o ->
                Minecraft.getInstance().gui.setScreen(LegitiConfig.getInstance().getGeneralScreen(ConfigPickerScreen.this))).pos(halfX+5, halfY-10).size(120, 20).build();

        addRenderableWidget(browserButton);
        addRenderableWidget(generalButton);
        addRenderableOnly(titleWidget);
    }

    @Override
    public void onClose() {
        // The screen is closed first; the command is passed on only afterwards.
        super.onClose();
        if(openedFromQuickPlay){
            Misc.sendChatCommandIfConnectedToLegitermoose("play");
        }
    }
}
