package sollelor.legitibrowser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpsServer;

import standin.web.WebServer;

/**
 * Starts the client as the README's start command does (the loader stand-in applies the mixins and
 * runs the console) and plays console lines through it. The web stand-in runs in the test JVM.
 */
final class ClientRun {
    /**
     * Directory holding the hosts file and trust store that the child JVM is pointed at.
     */
    private static final Path TLS = Path.of("target/tls");
    private static HttpsServer web;

    private ClientRun() {}

    /** Serves the given data file (null: the shipped one), or nothing when serve is false. */
    static synchronized void web(boolean serve, Path data) throws Exception {
        if (web != null) web.stop(0);
        web = serve ? WebServer.start(data, TLS) : null;
    }

    /** Writes "key: value" lines as the saved settings of a new game directory. */
    static Path gameDir(String... settings) throws IOException {
        // Each call gets its own temporary directory, so tests never share saved settings.
        Path dir = Files.createTempDirectory("game");
        Files.write(dir.resolve("legitibrowser"), List.of(settings));
        return dir;
    }

    static String play(String... lines) throws Exception {
        return play(gameDir(), lines);
    }

    /** Plays the lines, then quit; returns what the client printed. */
    static synchronized String play(Path gameDir, String... lines) throws Exception {
        // With no server started yet, the TLS files are made here through ensureStores, because
        // the child's flags below refer to them.
        if (web == null && !Files.exists(TLS.resolve("hosts"))) WebServer.ensureStores(TLS);
        // The child reuses this JVM's java binary and class path. The system properties point its
        // host lookup and TLS trust at the files under TLS, and its game directory at gameDir.
        // Stderr is passed straight through.
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Dstandin.gameDir=" + gameDir, "-Djdk.net.hosts.file=" + TLS.resolve("hosts"),
            "-Djavax.net.ssl.trustStore=" + TLS.resolve("truststore.p12"), "-Djavax.net.ssl.trustStorePassword=changeit",
            "-cp", System.getProperty("java.class.path"), "standin.loader.Launcher")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // A final "quit" ends the client after the scripted lines, and closing stdin signals that
        // no more input follows.
        client.getOutputStream().write((String.join("\n", lines) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
        client.getOutputStream().close();
        // All output is read until the stream closes before waitFor is called, so the child never
        // blocks on a full output pipe.
        String output = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The exit wait is capped at 60 seconds and its result is ignored; the output already read
        // is returned either way.
        client.waitFor(60, TimeUnit.SECONDS);
        return output;
    }
}
