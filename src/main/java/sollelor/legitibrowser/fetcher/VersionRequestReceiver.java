/*
 * Parses the response as JSON and returns a two-element array: the top-level "version" string
 * first, then "scraper.version". It holds its own JsonParser rather than extending
 * JsonRequestReceiver, and errors are both printed to standard output and sent to
 * LegitiBrowser.error.
 */
package sollelor.legitibrowser.fetcher;

import sollelor.jsonparser.Json;
import sollelor.jsonparser.JsonParser;
import sollelor.legitibrowser.LegitiBrowser;

public class VersionRequestReceiver implements RequestReceiver<String[]> {

    private final JsonParser parser;

    public VersionRequestReceiver() {
        this.parser = new JsonParser(new Json());
    }

    @Override
    public void onStreamStart() {
        parser.beforeStart();
    }

    @Override
    public void onChar(char chr) {
        parser.onChar(chr);
    }

    @Override
    public String[] endStreamAndGet() {
        Json json = parser.getJson();
        String apiVersion = json.findString("version");
        String scraperVersion = json.findString("scraper.version");

        return new String[]{apiVersion, scraperVersion};
    }

    @Override
    public void onError(Exception e) {
        System.out.println(e.getMessage());
        LegitiBrowser.error(e);
    }
}
