/*
 * Sets up the toolbar of the world screen. Its constructor hands next- and previous-page callbacks
 * to ScreenToolbar, then places fixed item icons in the top and bottom rows, each tied to a click
 * handler. Handlers act through the screen's WorldPageManager to search, sort or list a world
 * owner's worlds. Some handlers depend on a world being selected in the screen's info panel. The
 * icon stacks are static, so lore written to SORT_ICON is shared by every instance.
 */
package sollelor.legitibrowser.screen;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.screen.icon.ClickCallback;
import sollelor.legitibrowser.util.Cooldown;
import sollelor.legitibrowser.util.ItemBuilder;
import sollelor.legitibrowser.util.Misc;
import sollelor.legitibrowser.util.ScreenHelper;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class WorldToolbar extends ScreenToolbar {
    private final WorldPageManager manager;
    private final WorldScreen screen;
    /**
     * This limits how often sort changes go through, since each accepted change calls
     * refreshForSort.
     */
    private final Cooldown SORT_CHANGE_COOLDOWN;

    public WorldToolbar(WorldScreen screen) {
        super(screen, button -> ((WorldPageManager) screen.pageManager).nextPage(), button -> ((WorldPageManager) screen.pageManager).lastPage());
        manager = (WorldPageManager) screen.pageManager;
        this.screen = screen;
        SORT_CHANGE_COOLDOWN = new Cooldown(500L);
        // The starting sort state is written into the icon's lore before the icon is placed.
        screen.getSort().appendLoreToStack(SORT_ICON);
        appendIcons();
    }

    private void appendIcons() {
        // The bottom row uses slots 1 to 7, and the top row uses slots 0, 1 and 8.
        addIconToBottomRow(1, DONATE_ITEM, button -> Misc.openLegitiDevWebsite());
        addIconToBottomRow(2, INFO_ITEM, ClickCallback.EMPTY);
        addIconToBottomRow(3, MORE_ITEM, this::clickMore);
        addIconToBottomRow(4, VISIT_ITEM, this::clickVisit);
        addIconToBottomRow(5, SERVER_ICON, b -> Misc.disconnectAndJoinLegitermoose());
        addIconToBottomRow(6, CREATE_ICON, this::clickCreate);
        addIconToBottomRow(7, SETTINGS_ICON, b -> {
            // allowNextResize runs on the screen before the config screen replaces it. That config
            // screen is built with this screen as its argument.
            screen.allowNextResize();
            ScreenHelper.setScreen(LegitiConfig.getInstance().getBrowserScreen(screen));
        });

        addIconToTopRow(0, BACK_ITEM, b -> manager.exitPage());
        addIconToTopRow(1, SEARCH_ITEM, this::clickSearch);
        addIconToTopRow(8, SORT_ICON, this::clickSort);
    }

    private void clickSort(int button) {
        // Left button cycles the sort type and any other button flips the direction. The list is
        // then refreshed and the icon lore rewritten. Clicks made before the cooldown expires only
        // print a message.
        if (SORT_CHANGE_COOLDOWN.hasExpired()) {
            if (button == 0) manager.getSort().toggleType();
            else manager.getSort().toggleOrder();
            manager.refreshForSort(screen);
            manager.getSort().appendLoreToStack(SORT_ICON);
        }
        else LegitiBrowser.message("Sorting is on cooldown");
    }

    private void clickMore(int button) {
        // This and clickVisit act on the world chosen by a left click. With no info panel open
        // they do nothing.
        WorldInfoArea info = screen.getInfoArea();
        if (info != null) manager.searchForUserWithUUID(info.getWorld().ownerUUID, false);
    }

    private void clickVisit(int button) {
        WorldInfoArea info = screen.getInfoArea();
        if (info != null) Misc.sendChatCommandIfConnectedToLegitermoose("world " + info.getWorld().worldId);
    }

    private void clickCreate(int button) {
        manager.searchForOwnWorlds(false);
    }

    public void clickSearch(int button) {
        String search = screen.getSearchQuery();
        // The raw query needs at least two characters. The @ prefix is read before
        // makeQueryURLSafe changes the text, and the converted text must then be longer than two
        // characters before any search runs. For example, a lone "x" stops at the first check.
        if (search.length() < 2) return;
        boolean isPlayer = search.charAt(0) == '@';
        search = Misc.makeQueryURLSafe(search);
        if (search.length() > 2) {
            if (isPlayer) manager.searchForUserWithName(search, false);
            else manager.searchForWorlds(search, false);
        }
    }


    // -------- TOP ROW ICONS --------

    static final ItemStack BACK_ITEM = new ItemBuilder(Items.GLAZED_TERRACOTTA.magenta())
                    .title("§fReturn")
                    .build();

    /**
     * The lore explains the @ prefix that clickSearch checks for.
     */
    static final ItemStack SEARCH_ITEM = new ItemBuilder(Items.DARK_OAK_SIGN)
                    .title("§fEnter Query")
                    .lore("§7Use §b@<username> §7to search for",
                            "§7a specific player's worlds")
                    .build();


    // -------- BOTTOM ROW ICONS --------

    static final ItemStack DONATE_ITEM = new ItemBuilder(Items.GOLD_INGOT)
            .title("§fLegitermoose API")
            .lore("§7This mod uses the LegitiDev API",
                    "§7You can view their work at",
                    "§bhttps://legiti.dev",
                    "§7Click to open in your browser")
            .build();

    static final ItemStack INFO_ITEM = new ItemBuilder(Items.REDSTONE_TORCH)
            .title("§fInformation")
            .lore("§7Mod §bv" + LegitiBrowser.VERSION + " §7by ModAuthor")
            .build();

    static final ItemStack MORE_ITEM = new ItemBuilder(Items.CHEST)
            .title("§fMore Worlds By Same Creator")
            .build();

    static final ItemStack VISIT_ITEM = new ItemBuilder(Items.MANGROVE_DOOR)
            .title("§fVisit world")
            .build();

    /**
     * The head comes from a fixed profile ID, and the profile component is hidden.
     */
    static final ItemStack SERVER_ICON = new ItemBuilder(Items.PLAYER_HEAD)
                    .headOf("72521d41-9aaf-481d-a8bf-d97adf219911")
                    .title("§bJoin Legitimoose")
                    .hide(DataComponents.PROFILE)
                    .build();

    static final ItemStack CREATE_ICON = new ItemBuilder(Items.PLAYER_HEAD)
            .headOfSelf()
            .hide(DataComponents.PROFILE)
            .title("§fView Your Worlds")
            .build();

    static final ItemStack SETTINGS_ICON = new ItemBuilder(Items.TEST_BLOCK)
                    .title("§bMod Settings")
                    .build();




    // -------- TOP ROW ICONS --------

    static final ItemStack SORT_ICON = new ItemBuilder(Items.HOPPER)
            .title("§fSort")
            .build();
}
