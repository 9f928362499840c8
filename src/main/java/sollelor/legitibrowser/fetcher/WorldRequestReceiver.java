/*
 * Builds a list of World objects from the response by parsing into a WorldJson and leaving the
 * conversion to WorldParser.read.
 */
package sollelor.legitibrowser.fetcher;

import java.util.LinkedList;

import sollelor.jsonparser.Json;
import sollelor.legitibrowser.wrapper.World;
import sollelor.legitibrowser.wrapper.WorldJson;
import sollelor.legitibrowser.wrapper.WorldParser;

public class WorldRequestReceiver extends JsonRequestReceiver<LinkedList<World>> {
    public WorldRequestReceiver() {
        super(new WorldJson());
    }

    @Override
    public LinkedList<World> getFromJson(Json json) {
        return new WorldParser(json).read();
    }
}
