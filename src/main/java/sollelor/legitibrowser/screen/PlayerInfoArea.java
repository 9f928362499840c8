/*
 * Builds an info box at the left edge, centred vertically, listing player names under a summary
 * line with total and lobby counts. The list is cut short with "..." when it would be taller than
 * the screen allows.
 */
package sollelor.legitibrowser.screen;

import java.util.LinkedList;
import java.util.List;

import sollelor.legitibrowser.wrapper.Player;

import net.minecraft.client.Minecraft;

public class PlayerInfoArea extends InfoArea {
    public PlayerInfoArea(int x, int y, int width, int height, List<String> lines) {
        super(x, y, width, height, lines);
    }

    public static PlayerInfoArea create(List<Player> players){
        List<String> lines = makeLines(players);

        // Adds 10 so the text, drawn 5 pixels from the left edge, gets 5 pixels of space on each
        // side.
        int width = minWidth(lines) + 10;
        int height = minHeight(lines);
        int x = 10;
        int y = Minecraft.getInstance().getWindow().getGuiScaledHeight() / 2 - height / 2;

        return new PlayerInfoArea(x, y, width, height, lines);
    }

    private static List<String> makeLines(List<Player> players){
        List<String> lines = new LinkedList<>();
        // Placeholder for the summary, filled in after the loop once the lobby count is known.
        lines.add(null);
        int guiScaledHeight = Minecraft.getInstance().getWindow().getGuiScaledHeight();
        // With a scaled height of 240 and lineHeight 9 this is 240 / 13 - 1 = 17 names, then "..."
        // for the 18th; later players are only counted.
        int maxLines = guiScaledHeight / (Minecraft.getInstance().font.lineHeight + 4) - 1;
        int count = -1;
        int lobby = 0;
        for (Player player : players) {
            count++;
            if(player.isInLobby()) lobby++;
            if(count >= maxLines){
                if(count == maxLines) lines.add("...");
                continue;
            }
            lines.add(player.username);
        }
        // §f and §b are formatting codes for white and aqua.
        lines.set(0, "§fTotal §b"+players.size() +" §fLobby §b" + lobby);

        return lines;
    }
}
