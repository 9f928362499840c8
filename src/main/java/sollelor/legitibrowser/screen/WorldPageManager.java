/*
 * Pages World icons for the world screen and tracks which listing is shown through pageType: the
 * default browser, or a search, player, name or own-worlds view. Each search method sets the new
 * page type, tells the screen unless it is refreshing, and asks Manager to load the data. addPage
 * and addGroup update the loaded-world count, and addGroup also hands the nodes to the screen.
 * setScreen must be called before any search, exitPage or addGroup, because these call the screen.
 */
package sollelor.legitibrowser.screen;

import java.util.LinkedList;

import sollelor.legitibrowser.Manager;
import sollelor.legitibrowser.screen.icon.ClickCallback;
import sollelor.legitibrowser.screen.icon.ClickableIcon;
import sollelor.legitibrowser.screen.icon.WorldIcon;
import sollelor.legitibrowser.util.ItemBuilder;
import sollelor.legitibrowser.util.Misc;
import sollelor.legitibrowser.wrapper.World;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class WorldPageManager extends PageManager<World> {
    private WorldPageType pageType = new WorldPageType.Browser();
    private final WorldSort sort;
    private WorldScreen screen;

    static final ItemStack CREATE_ICON      = new ItemBuilder(Items.CHAIN_COMMAND_BLOCK) .title("§4World Slots").lore("§fPurchase more slots at").lore("§6https://store.legitimoose.com").lore("").lore("§dClick to go to /create screen").build();
    static final ItemStack NOTHING_ICON     = new ItemBuilder(Items.MINECART) .title("§4Nothing Found").lore("§fTry less specific searches").lore("§fNote non a-zA-Z0-9_ characters are removed").build();
    static final ItemStack NO_WORLDS_ICON   = new ItemBuilder(Items.MINECART) .title("§4Nothing Found").lore("§fThis user does not have any worlds").build();

    private final WorldInfoString infoString;

    public WorldPageManager(IconFormatter formatter) {
        super(formatter);
        this.infoString = new WorldInfoString();
        this.sort = new WorldSort();
    }

    public void setScreen(WorldScreen screen) {
        this.screen = screen;
    }

    public WorldPageType.PageType getPageType() {
        return pageType.getType();
    }

    @Override
    public void addExtraIcons() {
        // The own-worlds view always gets the slot-purchase icon, which runs /create. The search
        // and name views get a "Nothing Found" icon only while the current group reports that it
        // is waiting for a page.
        if (pageType.getType() == WorldPageType.PageType.OWN) {
            currentPageGroup.addExtraIcon(CREATE_ICON, (b) -> Misc.sendChatCommandIfConnectedToLegitermoose("create"), formatter);
        }
        else if (pageType.getType() == WorldPageType.PageType.SEARCH && currentPageGroup.isWaitingForPage()) {
            currentPageGroup.addExtraIcon(NOTHING_ICON, ClickCallback.EMPTY, formatter);
        }
        else if (pageType.getType() == WorldPageType.PageType.USER_SEARCH && currentPageGroup.isWaitingForPage()) {
            currentPageGroup.addExtraIcon(NO_WORLDS_ICON, ClickCallback.EMPTY, formatter);
        }
    }

    @Override
    public void addDefaultGroup(LinkedList<World> nodes) {
        // This calls the base addGroup, not the override below, so the default group neither
        // updates the count nor reaches screen.onAddGroup. The group is then remembered for
        // exitPage.
        super.addGroup(nodes);
        this.defaultPageGroup = this.currentPageGroup;
    }

    @Override
    public void addPage(LinkedList<World> nodes) {
        super.addPage(nodes);
        this.infoString.setLoadedWorlds(nodes.size());
    }

    @Override
    public void addGroup(LinkedList<World> nodes) {
        super.addGroup(nodes);
        this.infoString.setLoadedWorlds(nodes.size());
        screen.onAddGroup(nodes);
    }

    public WorldInfoString getInfoString() {
        return this.infoString;
    }

    public void setStatus(int id) {
        this.infoString.setStatus(id);
    }

    public WorldSort getSort() {
        return this.sort;
    }

    @Override
    public ClickableIcon constructNodeAsIcon(World node, int x, int y) {
        return WorldIcon.createWorldIcon(node, x, y);
    }

    public boolean isOnCustomPage() {
        return this.pageType.getType() != WorldPageType.PageType.BROWSER;
    }

    public void exitPage() {
        // The screen is notified before the default group is restored, so during onChangePageType
        // the custom view's group is still current.
        if (isOnCustomPage()) {
            this.pageType = new WorldPageType.Browser();
            screen.onChangePageType();
            this.currentPageGroup = this.defaultPageGroup;
        }
    }

    public void nextPage() {
        // Only the browser loads more pages on demand. With no next page held, it checks the
        // cooldown, moves ahead and asks Manager for the page at the new index. Other views just
        // move within the pages they already hold.
        if (this.pageType.getType() == WorldPageType.PageType.BROWSER && !currentPageGroup.hasNextPage()) {
            if (failedCooldown()) return;
            currentPageGroup.next();
            Manager.updateWithPage(this, currentPageGroup.getPageIndex(), this.sort);
        }
        else currentPageGroup.next();
    }

    public void lastPage() {
        currentPageGroup.previous();
    }

    public void searchForWorlds(String query, boolean isRefresh) {
        // A failed cooldown drops the request without changing the page type.
        if (failedCooldown())
            return;

        pageType = new WorldPageType.Search(query);
        if (!isRefresh) screen.onChangePageType();
        Manager.updateWithSearch(this, query);
    }

    public void searchForUserWithName(String username, boolean isRefresh) {
        if (failedCooldown())
            return;

        pageType = new WorldPageType.UserSearch(username);
        if (!isRefresh) screen.onChangePageType();
        Manager.updateWorldScreenWithPlayer(this, username);
    }

    public void searchForUserWithUUID(String uuid, boolean isRefresh) {
        if (failedCooldown())
            return;

        pageType = new WorldPageType.User(uuid);
        if (!isRefresh) screen.onChangePageType();
        Manager.updateWithPlayersOtherWorlds(this, uuid);
    }

    public void searchForOwnWorlds(boolean isRefresh) {
        // Unlike the other searches, the own-worlds view skips the cooldown check and loads the
        // worlds for Misc.getUUID().
        pageType = new WorldPageType.Own();
        if (!isRefresh) screen.onChangePageType();
        Manager.updateWithPlayersOtherWorlds(this, Misc.getUUID());
    }

    /**
     * Refreshes pass isRefresh = true, so the screen is not told of a type change. They still go
     * through the cooldown, except in the own-worlds view. The browser case reloads through
     * Manager.updateWithDefault with the screen passed in, not the stored one.
     */
    public void refreshForSort(WorldScreen screen) {
        if (this.pageType.getType() == WorldPageType.PageType.BROWSER) {
            Manager.updateWithDefault(screen);
        }
        else {
            switch (this.pageType.getType()) {
                case USER -> searchForUserWithUUID(((WorldPageType.User) pageType).uuid, true);
                case USER_SEARCH -> searchForUserWithName(((WorldPageType.UserSearch) pageType).username, true);
                case OWN -> searchForOwnWorlds(true);
                case SEARCH -> searchForWorlds(((WorldPageType.Search) pageType).query, true);
            }
        }
    }
}
