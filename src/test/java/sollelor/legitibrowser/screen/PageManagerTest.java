/*
 * Checks that PlayerPageManager turns lists of Player into PageGroups of player icons laid out by
 * an IconFormatter. Sixty players make pages of 27, 27 and 6. addGroup then makes a new group
 * current, while defaultPageGroup keeps the first.
 */
package sollelor.legitibrowser.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.LinkedList;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;

import sollelor.legitibrowser.screen.icon.ClickableIcon;
import sollelor.legitibrowser.wrapper.Player;
import sollelor.legitibrowser.wrapper.Rank;

class PageManagerTest {

    /**
     * Gives each player a random uuid, a name P0, P1 and so on, the MEMBER rank and the lobby;
     * only the count matters here.
     */
    static LinkedList<Player> players(int count) {
        LinkedList<Player> players = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            Player player = new Player();
            player.uuid = UUID.randomUUID().toString();
            player.username = "P" + i;
            player.rank = Rank.MEMBER;
            player.worldUUID = "lobby";
            players.add(player);
        }
        return players;
    }

    @Test
    void groupsSplitIntoPagesOf27AndDefaultGroupStays(@TempDir Path dir) {
        new Minecraft(dir.toFile(), new GameProfile(UUID.randomUUID(), "PlayerOne"));
        PlayerPageManager manager = new PlayerPageManager(new IconFormatter());
        // Before any group is added there are no current icons: the result is null, not an empty
        // list.
        assertNull(manager.getCurrentIcons());

        manager.addDefaultGroup(players(60));
        PageGroup first = manager.currentPageGroup;
        assertEquals(27, manager.getCurrentIcons().size());
        // getCurrentIcons follows the group's focus, so calling next on the group directly changes
        // what the manager returns.
        first.next();
        ClickableIcon top = manager.getCurrentIcons().getFirst();
        assertEquals(27, manager.getCurrentIcons().size());
        // Icons on the second page start again at slot 0, so positions count within a page, not
        // across the whole list.
        assertArrayEquals(manager.formatter.getItemPos(0), new int[] {top.x, top.y});
        first.next();
        // 60 - 2 * 27 leaves 6 players on the last page.
        assertEquals(6, manager.getCurrentIcons().size());
        assertFalse(first.hasNextPage());

        manager.addGroup(players(5));
        assertEquals(5, manager.getCurrentIcons().size());
        assertSame(first, manager.defaultPageGroup);
        assertNotSame(first, manager.currentPageGroup);
    }
}
