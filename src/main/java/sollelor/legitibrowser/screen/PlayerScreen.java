/*
 * Shows players as icons in pages, lets a left click pick one as the focused player and offers
 * toolbar actions on that player. The focus set by onClick is what the visit, profile-website and
 * message icons act on, and each of them does nothing while no player is focused. Player lists
 * arrive through onSupply, which records the count in the status line and builds the info area on
 * the client thread. renderScreen then draws page icons, toolbar, status and info area in that
 * order, so the info area lands on top.
 */
package sollelor.legitibrowser.screen;

import java.util.LinkedList;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.screen.icon.PlayerIcon;
import sollelor.legitibrowser.util.ItemBuilder;
import sollelor.legitibrowser.util.Misc;
import sollelor.legitibrowser.wrapper.Player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class PlayerScreen extends IconScreen<Player> {
    private static final ItemStack VISIT_ICON     = new ItemBuilder(Items.OAK_DOOR).title("§fVisit Them").build();
    private static final ItemStack NAMEMC_ICON    = new ItemBuilder(Items.CREEPER_HEAD).title("§fOpen user in NameMC").build();
    private static final ItemStack SEND_MESSAGE_ICON = new ItemBuilder(Items.OAK_SIGN).title("§fSend Message").build();

    /**
     * The lambdas read pageManager.currentPageGroup on each click, so the arrows step through
     * whichever page group is current at that moment.
     */
    private final ScreenToolbar   toolbar = new ScreenToolbar(this, (b) -> pageManager.currentPageGroup.next(), (b) -> pageManager.currentPageGroup.previous());
    private final PlayerInfoStatus status = new PlayerInfoStatus();

    private Player           focusedPlayer;
    private PlayerInfoArea   infoArea;

    public PlayerScreen() {
        super("Player Viewer", new PlayerPageManager(new IconFormatter()));
        // The action icons fill bottom-row slots 3 to 5, between the page arrows that the toolbar
        // already placed in slots 0 and 8.
        toolbar.addIconToBottomRow(4, VISIT_ICON, this::clickVisitIcon);
        toolbar.addIconToBottomRow(3, NAMEMC_ICON, this::clickNameMCIcon);
        toolbar.addIconToBottomRow(5, SEND_MESSAGE_ICON, this::clickSendIcon);
    }

    private void clickVisitIcon(int button) {
        if (focusedPlayer != null) visitPlayer(focusedPlayer);
    }

    private void clickNameMCIcon(int button) {
        if (focusedPlayer != null) Misc.openWebsite("https://namemc.com/" + focusedPlayer.username);
    }

    private void clickSendIcon(int button) {
        if (focusedPlayer != null) {
            Minecraft.getInstance().gui.setScreen(new ChatScreen("/msg " + focusedPlayer.username + " ", false));
        }
    }

    @Override
    public void onClick(int button, int x, int y) {
        // A left click on a player icon focuses that player. On any other hovered icon the toolbar
        // gets the click, and only a toolbar miss clears the focus. Any other button visits the
        // hovered player directly without changing the focus.
        if (button == 0) {
            if (hoveredIcon != null) {
                if (hoveredIcon instanceof PlayerIcon) {
                    focusedPlayer = ((PlayerIcon) hoveredIcon).getPlayer();
                    status.setPlayer(focusedPlayer);
                }
                else if (!toolbar.onClick(button, x, y)) {
                    focusedPlayer = null;
                    status.setPlayer(focusedPlayer);
                }
            }
        }
        else if (hoveredIcon instanceof PlayerIcon) {
            visitPlayer(((PlayerIcon) hoveredIcon).getPlayer());
        }
    }

    public void setStatus(int status) { this.status.setStatus(status); }

    public void visitPlayer(Player player) {
        if (!Misc.isConnectedToLegitermoose()) return;

        // A worldUUID of "lobby" is reached with /lobby and skipped when the client is already in
        // the lobby. Any other value becomes /world <uuid>, sent through submit so it runs on the
        // client thread.
        boolean isLobby = player.worldUUID.equals("lobby");
        if (LegitiBrowser.getWatcher().isInLobby() && isLobby) return;

        String command = isLobby ? "lobby" : "world " + player.worldUUID;
        Minecraft.getInstance().submit(() -> Minecraft.getInstance().getConnection().sendCommand(command));
    }

    @Override
    public void onSupply(LinkedList<Player> nodes) {
        status.setComplete(nodes.size());
        // Until this task runs, renderScreen skips the area because infoArea is still null.
        Minecraft.getInstance().submit(() -> infoArea = PlayerInfoArea.create(nodes));
    }

    @Override
    public void supplyNodes(LinkedList<Player> nodes) {
        super.supplyNodes(nodes);
    }

    @Override
    public void renderScreen(@NotNull GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float tickDelta) {
        pageManager.renderIcons(guiGraphics);
        toolbar.render(guiGraphics);
        status.render(guiGraphics);
        if (infoArea != null) infoArea.render(guiGraphics);
    }

    @Override
    public void refreshHoveredIcon(int mouseX, int mouseY) {
        // Page icons take priority, and the toolbar is checked only when no page icon was found.
        if (pageManager.getCurrentIcons() != null)
            hoveredIcon = formatter.getIconAt(mouseX, mouseY, pageManager.currentPageGroup.getCurrentIcons());

        if (hoveredIcon == null)
            hoveredIcon = toolbar.checkForIconAt(mouseX, mouseY);
    }

    @Override
    public void initScreen() {

    }

}
