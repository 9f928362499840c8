/*
 * Receives a fetch's result, which is null when the fetch failed.
 */
package sollelor.legitibrowser.fetcher;

public interface LoadCallback<T> {
    void onLoad(T object);
}
