/*
 * Base screen for browsing icons page by page. It draws the panel background chosen by
 * LegitiConfig.SCREEN_TYPE, lets the subclass draw its content, then finds the icon under the
 * mouse and draws that item's tooltip and a highlight. Icon data comes from a PageManager that
 * callers feed through supplyNodes or supplyDefaultNodes, with onSupply as the subclass hook.
 * Positions come from one IconFormatter built at construction from the window size at that time. A
 * second init closes the screen unless allowNextResize was called in between.
 */
package sollelor.legitibrowser.screen;

import java.util.LinkedList;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.screen.icon.ClickableIcon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public abstract class IconScreen<T> extends Screen {
    public static final Identifier RAINBOW_BACKGROUND = Identifier.fromNamespaceAndPath(LegitiBrowser.MOD_ID, "textures/gui/rainbow.png");
    public static final Identifier CLASSIC_BACKGROUND = Identifier.fromNamespaceAndPath(LegitiBrowser.MOD_ID, "textures/gui/classic.png");
    public static final Identifier RED_BACKGROUND = Identifier.fromNamespaceAndPath(LegitiBrowser.MOD_ID, "textures/gui/red.png");
    public static final Identifier GREEN_BACKGROUND = Identifier.fromNamespaceAndPath(LegitiBrowser.MOD_ID, "textures/gui/green.png");
    public static final Identifier YELLOW_BACKGROUND = Identifier.fromNamespaceAndPath(LegitiBrowser.MOD_ID, "textures/gui/yellow.png");
    public static final Identifier PINK_BACKGROUND = Identifier.fromNamespaceAndPath(LegitiBrowser.MOD_ID, "textures/gui/pink.png");

    /**
     * Indexed by LegitiConfig.SCREEN_TYPE.getIndex(), so this order must match that setting's
     * index order.
     */
    public static final Identifier[] BACKGROUNDS = new Identifier[]{
            RAINBOW_BACKGROUND,
            CLASSIC_BACKGROUND,
            RED_BACKGROUND,
            GREEN_BACKGROUND,
            YELLOW_BACKGROUND,
            PINK_BACKGROUND
    };

    IconFormatter formatter;

    /**
     * Icon under the mouse as of the last render, or null; set by refreshHoveredIcon and read by
     * the tooltip and highlight code.
     */
    ClickableIcon hoveredIcon;

    PageManager<T> pageManager;

    /**
     * Set by the first init and cleared by allowNextResize.
     */
    private boolean hasBeenOpened;

    public IconScreen(String narrationTitle, PageManager<T> pageManager) {
        super(Component.literal(narrationTitle));
        this.formatter = new IconFormatter();
        this.pageManager = pageManager;
    }

    @Override
    public final void init() {
        // A repeated init (e.g. a window resize) closes the screen unless allowNextResize was called
        if (hasBeenOpened) {
            Minecraft.getInstance().gui.setScreen(null);
        } else {
            hasBeenOpened = true;
        }
        initScreen();
    }

    @Override
    public final void extractRenderState(@NotNull GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        Identifier background = BACKGROUNDS[LegitiConfig.SCREEN_TYPE.getIndex()];
        // Copies a 175x101 region from the top-left of a 352x332 texture to the panel's top-left
        // corner.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, background, formatter.getGuiX(), formatter.getGuiY(),
                0.0F, 0.0F, 175, 101, 352, 332 );

        // Subclass content is drawn before the hover pass so the tooltip and highlight end up on
        // top of it.
        renderScreen(guiGraphics, mouseX, mouseY, partialTick);

        refreshHoveredIcon(mouseX, mouseY);
        renderHoveredItem(guiGraphics, mouseX, mouseY);
    }

    private void renderHoveredItem(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        if(hoveredIcon != null){
            renderTooltip(graphics, mouseX, mouseY);
            renderHighlight(graphics);
        }
    }

    private void renderHighlight(GuiGraphicsExtractor graphics) {
        // Icons above the panel top get no highlight. The fill is a 16x16 overlay in translucent
        // white.
        if (hoveredIcon.y >= formatter.getGuiY()) {
            graphics.fill(hoveredIcon.x, hoveredIcon.y, hoveredIcon.x + 16, hoveredIcon.y + 16, 0x99FFFFFF);
        }
    }

    public void refreshHoveredIcon(int mouseX, int mouseY) {
        // While the manager is waiting for a page, hoveredIcon keeps its previous value.
        if(pageManager.getCurrentIcons() != null) {
            // Reads the current group's icons through the manager's package-visible field.
            hoveredIcon = formatter.getIconAt(mouseX, mouseY, pageManager.currentPageGroup.getCurrentIcons());
        }
    }

    /**
     * Builds a group from the nodes, records it as both the current and the default group, then
     * notifies the subclass.
     */
    public void supplyDefaultNodes(LinkedList<T> nodes) {
        pageManager.addDefaultGroup(nodes);
        onSupply(nodes);
    }

    /**
     * Replaces only the current group; the default group stays as it was.
     */
    public void supplyNodes(LinkedList<T> nodes) {
        pageManager.addGroup(nodes);
        onSupply(nodes);
    }

    private void renderTooltip( GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        if (hoveredIcon != null) {
            ItemStack stack = hoveredIcon.getItemStack();
            // Passes the item's tooltip lines, its optional tooltip image and its tooltip style,
            // queued for the next frame.
            graphics.setTooltipForNextFrame(font, AbstractContainerScreen.getTooltipFromItem(Minecraft.getInstance(), stack), stack.getTooltipImage(), mouseX, mouseY, stack.get(DataComponents.TOOLTIP_STYLE));
        }
    }

    /**
     * Call before an expected re-init, such as a resize, to keep the screen open through exactly
     * that one init.
     */
    public void allowNextResize() {
        hasBeenOpened = false;
    }

    public abstract void onSupply(LinkedList<T> nodes);

    public abstract void onClick(int button, int mouseX, int mouseY);

    public abstract void renderScreen(@NotNull GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick);

    public abstract void initScreen();


}
