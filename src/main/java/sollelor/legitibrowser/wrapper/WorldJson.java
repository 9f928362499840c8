package sollelor.legitibrowser.wrapper;

import sollelor.jsonparser.Json;

/**
 * The Json a WorldRequestReceiver's parser fills with a world list response, read back by
 * WorldParser.
 */
public class WorldJson extends Json {
}
