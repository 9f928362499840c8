/*
 * Adapts the streaming receiver calls to a JsonParser: each character feeds the parser, and at the
 * end the parsed Json goes to getFromJson, which subclasses implement to build the result; errors
 * go to LegitiBrowser.error.
 */
package sollelor.legitibrowser.fetcher;

import sollelor.jsonparser.Json;
import sollelor.jsonparser.JsonParser;
import sollelor.legitibrowser.LegitiBrowser;

public abstract class JsonRequestReceiver<T> implements RequestReceiver<T> {
    private final JsonParser parser;

    public JsonRequestReceiver(Json json) {
        this.parser = new JsonParser(json);
    }

    @Override
    public void onStreamStart() {
        this.parser.beforeStart();
    }

    @Override
    public void onChar(char chr) {
        parser.onChar(chr);
    }

    @Override
    public T endStreamAndGet() {
        return getFromJson(parser.getJson());
    }

    @Override
    public void onError(Exception e) {
        LegitiBrowser.error(e);
    }

    abstract T getFromJson(Json json);
}
