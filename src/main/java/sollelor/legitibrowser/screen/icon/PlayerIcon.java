/*
 * Builds a player-head icon describing one player. The stack's title, lore, skin and glint are
 * computed once from the player's fields when the icon is created. The player is kept so callers
 * can read it back after a click.
 */
package sollelor.legitibrowser.screen.icon;

import sollelor.legitibrowser.util.ItemBuilder;
import sollelor.legitibrowser.wrapper.Player;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PlayerIcon extends ClickableIcon {
    private final Player player;

    private PlayerIcon(ItemStack item, int x, int y, int width, int height, ClickCallback callback, Player player) {
        super(item, x, y, width, height, callback);
        this.player = player;
    }

    /**
     * Icons made here are always 15 by 15 and use the EMPTY callback, so clicking one runs nothing
     * by itself.
     */
    public static PlayerIcon createPlayerIcon(Player player, int x, int y) {
        return new PlayerIcon(makeStack(player), x, y, 15, 15, ClickCallback.EMPTY, player);
    }

    public Player getPlayer() {
        return player;
    }

    private static ItemStack makeStack(Player player) {
        return new ItemBuilder(Items.PLAYER_HEAD)
                .title(titleOf(player))
                .lore("§7Player: §f" + player.username)
                .lore("§7Rank: " + player.rank.getType())
                .loreIf("§7Player is in the lobby", player.worldUUID.equals("lobby"))
                .lore("")
                .lore("§dClick to select")
                .hide(DataComponents.PROFILE)
                .headOf(player.uuid)
                .glintIf(isSpecial(player.username))
                .build();
    }

    private static String titleOf(Player player) {
        StringBuilder sb = new StringBuilder();

        if (isSpecial(player.username))
            sb.append("§e⭐ ");

        sb.append(player.getDisplayName());

        return sb.toString();
    }

    /**
     * A player counts as special when the name matches the local player's plain-text name or one
     * of three fixed names. Special players get a star prefix in the title and a glint. This needs
     * a local player to exist.
     */
    private static boolean isSpecial(String username) {
        return username.equals(Minecraft.getInstance().player.getPlainTextName()) || username.equals("DevOne") || username.equals("ServerOwner") || username.equals("HelperTwo");
    }
}
