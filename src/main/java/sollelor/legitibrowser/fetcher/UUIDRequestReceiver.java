/*
 * Collects the text between the third and fourth double quote of the response, which in a body
 * like {"key":"value"} is the first string value, and ignores the rest. A FileNotFoundException,
 * as on a 404, is not logged.
 */
package sollelor.legitibrowser.fetcher;

import java.io.FileNotFoundException;

import sollelor.legitibrowser.LegitiBrowser;

public class UUIDRequestReceiver implements RequestReceiver<String> {
    private StringBuilder sb;
    private int quoteCounter;
    private boolean isStillReading;

    @Override
    public void onStreamStart() {
        this.quoteCounter = 0;
        this.sb = new StringBuilder();
        this.isStillReading = true;
    }

    @Override
    public void onChar(char chr) {
        if(!isStillReading) return;

        if(chr == '"') {
            quoteCounter++;
            // Reading stops for good at the fourth quote, so later quotes cannot restart
            // collection.
            if(quoteCounter == 4) this.isStillReading = false;
        }
        else if(quoteCounter == 3) {
            sb.append(chr);
        }
    }

    @Override
    public String endStreamAndGet() {
        // An empty value, or fewer than three quotes, yields null.
        return sb.isEmpty() ? null : sb.toString();
    }

    @Override
    public void onError(Exception e) {
        if(!(e instanceof FileNotFoundException)) {
            LegitiBrowser.error(e);
        }
    }
}
