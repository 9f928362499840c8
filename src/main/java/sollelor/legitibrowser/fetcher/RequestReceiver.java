/*
 * Getter calls onStreamStart, onChar per character, then endStreamAndGet, or onError on failure.
 */
package sollelor.legitibrowser.fetcher;

public interface RequestReceiver<T> {
    void onStreamStart();

    void onChar(char chr);

    T endStreamAndGet();

    void onError(Exception e);
}
