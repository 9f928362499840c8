/*
 * Builds the info panel for a single world. makeLines turns the world's fields into text lines,
 * and create sizes and places a panel around them according to the SIDE_INFO_AREA setting, keeping
 * the world for getWorld.
 */
package sollelor.legitibrowser.screen;

import java.util.LinkedList;
import java.util.List;

import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.wrapper.World;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

public class WorldInfoArea extends InfoArea {
    private final World world;

    private WorldInfoArea(int x, int y, int width, int height, List<String> renderValues, World world) {
        super(x, y, width, height, renderValues);
        this.world = world;
    }

    public static WorldInfoArea create(World world, IconFormatter formatter) {
        Font font = Minecraft.getInstance().font;
        List<String> renderValues = makeLines(world);
        int maxLineWidth = minWidth(renderValues);

        int halfScreenWidth = Minecraft.getInstance().getWindow().getGuiScaledWidth() / 2;

        // Index 0 centers the panel at the top, 2 puts it 10 pixels from the left, and any other
        // index puts it 5 pixels right of the GUI's right edge. For a 480-wide scaled screen and
        // 150 pixels of text, the top layout gives x = 240 − 80 = 160.
        boolean isTop = LegitiConfig.SIDE_INFO_AREA.getIndex() == 0;
        boolean isLeftSide = LegitiConfig.SIDE_INFO_AREA.getIndex() == 2;
        int x = isTop ? (halfScreenWidth - (maxLineWidth + 10) / 2) :
                        (isLeftSide ? 10 : (formatter.getMaxGuiX() + 5));

        // Each line takes lineHeight + 2 pixels, plus 10 of padding, so 12 lines at lineHeight 9
        // give 142. The side layouts center that height vertically.
        int height = (font.lineHeight + 2) * renderValues.size() + 10;
        int y = isTop ? 5 : (Minecraft.getInstance().getWindow().getGuiScaledHeight() / 2 - (height / 2));

        return new WorldInfoArea(x, y, maxLineWidth + 10, height, renderValues, world);
    }

    private static List<String> makeLines(World world) {
        boolean wasFeatured = !world.featuredDate.equals("Never");
        // Side layouts wrap the description and UUID and add the max-players and resource-pack
        // lines. The top layout keeps those lines whole and leaves the extras out.
        boolean isSide = LegitiConfig.SIDE_INFO_AREA.getIndex() != 0;
        String description = world.description.replaceAll("\n", " ");

        List<String> lines = new LinkedList<String>();
        splitAndAddLongLine(world.name, "Name: ", lines);

        if (isSide) splitAndAddLongLine(description, "Description: ", lines);
        else lines.add("Description: " + description);

        lines.add("Players: "+ world.playerCount + ", Votes: "+ world.votes+", Visits: "+ world.visits);
        lines.add("Creation Date: " + world.creationDate);
        lines.add("Version: " + world.version);
        lines.add("Whitelist: " + world.enforceWhitelist);

        if (isSide) splitAndAddLongLine(world.worldId, "UUID: ", lines);
        else lines.add("UUID: " + world.worldId);

        lines.add("Featured: " + (wasFeatured ? world.featuredDate + " Ago" : world.featuredDate));

        if (isSide) {
            lines.add("Max Players: " + world.maxPlayers);
            if (!world.resourcePackURL.isEmpty())
                lines.add("Has resource pack");
        }

        // This is float division, so zero visits gives NaN or Infinity instead of throwing.
        lines.add("Votes/Visit: " + ((float) world.votes / (float) world.visits));
        lines.add("Owner: " + world.ownerName);
        return lines;
    }

    private static void splitAndAddLongLine(String line, String title, List<String> lines) {
        int len = line.length();
        // The first piece holds 20 characters after the title, later pieces 35, and the last piece
        // gets a dash. A 60-character name gives 0–20, then 20–55, then a dashed 55–60.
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

    public World getWorld() {
        return this.world;
    }
}
