/*
 * Turns a parsed JSON array into a list of Player objects, reading each field by an index-based
 * path such as "0.name".
 */
package sollelor.legitibrowser.fetcher;

import java.util.LinkedList;

import sollelor.jsonparser.Json;
import sollelor.legitibrowser.wrapper.Player;
import sollelor.legitibrowser.wrapper.Rank;

public class PlayerRequestReceiver extends JsonRequestReceiver<LinkedList<Player>> {
    public PlayerRequestReceiver() {
        super(new Json());
    }

    @Override
    public LinkedList<Player> getFromJson(Json json) {
        LinkedList<Player> players = new LinkedList<>();

        int index = 0;
        String uuid = json.findString(index + ".uuid");
        // Entries are read from index 0 up until one has no uuid, so a gap ends the list; with
        // entries 0 and 1, the lookup of "2.uuid" gives null and two players are returned.
        while(uuid != null) {
            Player player = new Player();
            player.uuid = uuid;
            player.username = json.findString(index+ ".name");
            player.rank = Rank.of(json.findString(index + ".rank"));
            player.worldUUID = json.findString(index + ".world");

            players.add(player);
            index++;
            uuid = json.findString(index + ".uuid");
        }

        return players;
    }
}
