/*
 * Builds the world browser screen on IconScreen. A WorldPageManager supplies pages of world icons,
 * a WorldToolbar handles navigation, sort and search buttons, and a search field feeds the
 * toolbar's search. Clicks go to the toolbar first, then to the icon under the cursor. A
 * left-clicked world opens a WorldInfoArea, and on user pages the manager's onAddGroup callback
 * builds a WorldOwnerInfoArea. Both panels are held here and drawn over the icons each frame.
 */
package sollelor.legitibrowser.screen;

import java.util.LinkedList;
import java.util.List;

import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.mixin.client.AccessorEditBox;
import sollelor.legitibrowser.screen.icon.ClickableIcon;
import sollelor.legitibrowser.screen.icon.WorldIcon;
import sollelor.legitibrowser.util.Misc;
import sollelor.legitibrowser.wrapper.World;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class WorldScreen extends IconScreen<World> {
    private WorldInfoArea infoArea;
    private WorldOwnerInfoArea ownerInfoArea;
    private final EditBox searchWidget;
    private final WorldToolbar toolbar;

    public WorldScreen() {
        super("Knock Off Legitimoose World Viewer", new WorldPageManager(new IconFormatter()));
        ((WorldPageManager)pageManager).setScreen(this);
        toolbar = new WorldToolbar(this);
        // The field is created after the toolbar because pressing Enter calls toolbar.clickSearch.
        // updateSuggestions then needs the field to exist.
        searchWidget = makeSearchField();
        updateSuggestions();
    }

    public WorldInfoArea getInfoArea() {
        return infoArea;
    }

    public WorldOwnerInfoArea getOwnerInfoArea() {
        return ownerInfoArea;
    }

    public String getSearchQuery() {
        return searchWidget.getValue();
    }

    public WorldSort getSort() {
        return ((WorldPageManager) pageManager).getSort();
    }

    @Override
    public void onSupply(LinkedList<World> worlds) {}

    public void onChangePageType() {
        // Dropping the owner panel here keeps it from staying on screen after leaving a user page.
        // onAddGroup rebuilds it when the next user page loads.
        ownerInfoArea = null;
    }

    public void onAddGroup(List<World> worlds) {
        // The owner panel is built only when the config option is on and the page lists one
        // player's worlds, that is USER or USER_SEARCH.
        if (LegitiConfig.PLAYER_WORLD_INFO.get()) {
            WorldPageType.PageType pageType = ((WorldPageManager) pageManager).getPageType();
            if (pageType == WorldPageType.PageType.USER_SEARCH || pageType == WorldPageType.PageType.USER) {
                ownerInfoArea = WorldOwnerInfoArea.create(worlds, formatter);
            }
        }
    }

    public void onEditBoxChange(String value) {
        // An empty field gets a random hint, but only when none is set, so repeated empty changes
        // don't reroll it. Any typed text clears the hint.
        if (value.isEmpty()) {
            AccessorEditBox editBox = (AccessorEditBox) searchWidget;
            if (editBox.legitiBrowse_getSuggestion() == null) updateSuggestions();
        }
        else searchWidget.setSuggestion(null);
    }

    // Shows a random placeholder hint in the empty search box
    private void updateSuggestions() {
        // Truncating Math.random() * 10 gives 0 to 9 with equal chance, and 9 falls to the default
        // case.
        String suggestion = switch ((int) (Math.random() * 10)) {
            case 0 -> "Search...";
            case 1 -> "@ModAuthor";
            case 2 -> "PVP Arena";
            case 3 -> "RPG";
            case 4 -> "Mosse Worlds";
            case 5 -> "rpg arena";
            case 6 -> "NCC Arena";
            case 7 -> "Strategy";
            case 8 -> "Skyblock";
            default -> "Knockback FFA";
        };
        searchWidget.setSuggestion(suggestion);
    }

    @Override
    public void renderScreen(@NotNull GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float tickDelta) {
        searchWidget.extractRenderState(guiGraphics, mouseX, mouseY - 30, tickDelta);
        pageManager.renderIcons(guiGraphics);
        toolbar.render(guiGraphics);
        ((WorldPageManager) pageManager).getInfoString().render(guiGraphics);
        // The panels are drawn after the icons and toolbar, and only once one has been created.
        if (infoArea != null) infoArea.render(guiGraphics);
        if (ownerInfoArea != null) ownerInfoArea.render(guiGraphics);
    }

    @Override
    public void initScreen() {
        // Registering the field lets the screen route input to it.
        addRenderableWidget(searchWidget);
    }

    private EditBox makeSearchField() {
        SearchBox textField = new SearchBox(Minecraft.getInstance().font,
                formatter.getGuiX() + 45, formatter.getGuiY() - 19, Component.empty()) {
            @Override
            public void onEnter() {
                // Enter runs the same search as a left click on the toolbar's search icon.
                toolbar.clickSearch(0);
            }
        };
        // Typed text is capped at 17 characters.
        textField.setMaxLength(17);
        textField.setHeight(20);
        textField.setX(formatter.getGuiX() + 45);
        textField.setY(formatter.getGuiY() - 19);
        textField.setBordered(false);
        return textField;
    }

    @Override
    public void onClick(int button, int mouseX, int mouseY) {
        // Icons are checked only if the toolbar returns false for this click. Clicking empty space
        // closes the world info panel.
        if (!toolbar.onClick(button, mouseX, mouseY)) {
            ClickableIcon icon = formatter.getIconAt(mouseX, mouseY, pageManager.getCurrentIcons());
            if (icon instanceof WorldIcon) clickWorld(button, (WorldIcon) icon);
            else if (icon != null) icon.onClick(button);
            else infoArea = null;
        }
    }

    private void clickWorld(int button, WorldIcon icon) {
        // Left button (0) opens the info panel for that world. Any other button sends the world
        // <id> command through Misc, the same command the toolbar's visit icon sends.
        if (button == 0) infoArea = WorldInfoArea.create(icon.getWorld(), formatter);
        else Misc.sendChatCommandIfConnectedToLegitermoose("world " + icon.getWorld().worldId);
    }

    @Override
    public void refreshHoveredIcon(int mouseX, int mouseY) {
        if (pageManager.getCurrentIcons() != null)
            hoveredIcon = formatter.getIconAt(mouseX, mouseY, pageManager.currentPageGroup.getCurrentIcons());
        // When no page icon is under the cursor, toolbar icons are checked so they can also count
        // as hovered.
        if (hoveredIcon == null) hoveredIcon = toolbar.checkForIconAt(mouseX, mouseY);
    }
}
