/*
 * Fetches a URL with a plain GET on a background task, streams the body one character at a time
 * into a RequestReceiver, then gives the receiver's result to a LoadCallback. connect turns any
 * exception, including one thrown by the receiver, into receiver.onError and a null result, and
 * the callback still runs with that null. Redirects are not followed.
 */
package sollelor.legitibrowser.fetcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

public class Getter {
    private static final int CONNECTION_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 10000;

    private Getter() {}

    public static <T> void makeConnection(String url, RequestReceiver<T> receiver, LoadCallback<T> callback) {
        // supplyAsync with no executor runs connect on the common ForkJoinPool, so makeConnection
        // returns at once and the future is not kept.
        CompletableFuture.supplyAsync(() -> connect(url, receiver))
            .thenApply((T result) -> {
                callback.onLoad(result);
                return result;
            });

    }

    private static <T> T connect(String url, RequestReceiver<T> receiver) {
        try {
            return connectAndStartStream(url, receiver);
        } catch (Exception e) {
            receiver.onError(e);
            return null;
        }
    }

    private static <T> T connectAndStartStream(String url, RequestReceiver<T> receiver) throws IOException {
        HttpURLConnection connection = setupConnection(url);

        // On a 404 response HttpURLConnection throws FileNotFoundException here, before
        // onStreamStart is called. The reader and the connection are closed even when reading
        // fails.
        try (InputStreamReader inputStream = new InputStreamReader(connection.getInputStream());
             BufferedReader reader = new BufferedReader(inputStream)) {

            receiver.onStreamStart();
            int intChr;
            while((intChr = reader.read() ) != -1){
                receiver.onChar((char) intChr);
            }
        } finally {
            connection.disconnect();
        }

        // Reached only after the whole body was read and the connection closed; a read failure
        // skips it.
        return receiver.endStreamAndGet();
    }

    private static HttpURLConnection setupConnection(String urlAddress) throws IOException{
        URL url = new URL(urlAddress);

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setConnectTimeout(CONNECTION_TIMEOUT);
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}
