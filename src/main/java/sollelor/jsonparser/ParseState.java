/*
 * One JsonParser stack frame: an open object or list, the key that led to it, and, for a list, the
 * element index.
 */
package sollelor.jsonparser;

public class ParseState {

    public final String key;
    private final boolean isList;
    private int listIndex;

    public ParseState(String key) {
        this(key, false);
    }

    public ParseState(String key, boolean isList) {
        this.key = key;
        this.isList = isList;
        listIndex = 0;
    }

    public boolean isList() { return this.isList; }

    public String makeKey() {
        // A list under "a" at index 2 gives "a.2", a list with no key gives "2", and an object
        // gives its key, or null if it was opened without one.
        return isList ? key == null ? String.valueOf(listIndex) : key + '.' + listIndex : key;
    }

    public void incrementIndex() { listIndex++; }

    @Override
    public String toString() { return "{Key=" + key + ", IsList=" + isList + (isList ? ", Index=" + listIndex : "") + '}'; }
}
