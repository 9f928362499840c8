/*
 * Builds a summary panel for a list of worlds. The heading takes the owner name from the first
 * world, followed by the count, the oldest and newest worlds by creation timestamp, and the summed
 * votes and visits. create sizes and positions the panel from those lines and returns null for an
 * empty list, so callers get no panel in that case.
 */
package sollelor.legitibrowser.screen;

import java.util.ArrayList;
import java.util.List;

import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.wrapper.World;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

public class WorldOwnerInfoArea extends InfoArea {

    private WorldOwnerInfoArea(int x, int y, int width, int height, List<String> renderValues) {
        super(x, y, width, height, renderValues);
    }

    public static WorldOwnerInfoArea create(List<World> nodes, IconFormatter formatter) {
        if (nodes.isEmpty()) {
            return null;
        }

        Font font = Minecraft.getInstance().font;
        List<String> renderValues = makeLines(nodes);
        int maxLineWidth = minWidth(renderValues);

        boolean isTop = LegitiConfig.SIDE_INFO_AREA.getIndex() == 0;
        boolean isLeftSide = LegitiConfig.SIDE_INFO_AREA.getIndex() == 2;
        // x is 10 for the top layout and for any index other than 2. Index 2 places the panel 5
        // pixels right of the GUI's right edge.
        int x = isTop ? 10 : (!isLeftSide ? 10 : (formatter.getMaxGuiX() + 5));

        int height = (font.lineHeight + 2) * renderValues.size() + 10;
        int y = isTop ? 5 : (Minecraft.getInstance().getWindow().getGuiScaledHeight() / 2 - (height / 2));

        return new WorldOwnerInfoArea(x, y, maxLineWidth + 10, height, renderValues);
    }

    private static List<String> makeLines(List<World> nodes) {
        List<String> lines = new ArrayList<String>();
        lines.add(nodes.getFirst().ownerName + "'s Worlds:");
        lines.add("Count: " + nodes.size());
        World[] worlds = findOldestAndNewestWorld(nodes);
        // Each summary has the form "name (creationDate)" and wraps after 20 characters, then
        // every 35.
        String str = worlds[0].name + " (" + worlds[0].creationDate + ")";
        splitAndAddLongLine(str, "Oldest World: ", lines);
        str = worlds[1].name + " (" + worlds[1].creationDate + ")";
        splitAndAddLongLine(str, "Newest World: ", lines);

        int votes = 0;
        int visits = 0;

        // Votes and visits are summed as int. The ratio below uses float division, so zero total
        // visits gives NaN or Infinity.
        for (World world : nodes) {
            votes += world.votes;
            visits += world.visits;
        }

        lines.add("Total Votes: " + votes);
        lines.add("Total Visits: " + visits);
        lines.add("Votes Per Visit: " + ((float) votes / (float) visits));
        return lines;
    }

    private static void splitAndAddLongLine(String line, String title, List<String> lines) {
        int len = line.length();
        if (len > 20) {
            int current = 20;
            lines.add(title + line.substring(0, current)); current += 35;
            while (current < len) {
                lines.add("  " + line.substring(current-35, current)); current += 35;
            }

            if (current - 35 < len) lines.add("  –" + line.substring(current-35, len));
        }
        else  lines.add(title + line);
    }

    private static World[] findOldestAndNewestWorld(List<World> nodes) {
        World oldest = nodes.getFirst();
        World newest = nodes.getFirst();

        // Both start at the first world, and only a strictly greater or smaller timestamp replaces
        // them. On ties the earliest world in list order is kept, and a one-world list reports
        // that world as both oldest and newest.
        for (World world : nodes) {
            if (world.creationTimestamp > newest.creationTimestamp) {
                newest = world;
            }
            if (world.creationTimestamp < oldest.creationTimestamp) {
                oldest = world;
            }
        }

        return new World[] {oldest, newest};
    }
}
