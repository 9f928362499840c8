/*
 * Holds the lines of a suggestion popup with its pixel size. Merging appends the lists, keeps the
 * wider width and adds back the 2-pixel gap between blocks: 31+20+2 = 53 for 3+2 lines.
 */
package sollelor.legitibrowser.features.bot;

import java.util.ArrayList;
import java.util.List;

public record Suggestion(List<String> suggestions, int blockWidth, int blockHeight) {
    public Suggestion mergeWith(Suggestion suggestion) {
        List<String> all = new ArrayList<>();
        all.addAll(this.suggestions);
        all.addAll(suggestion.suggestions());

        int width = this.blockWidth > suggestion.blockWidth() ? this.blockWidth : suggestion.blockWidth();
        int height = suggestion.blockHeight() + blockHeight + 2;

        return new Suggestion(all, width, height);
    }
}
