// Stand-in for the api.legiti.dev and api.mojang.com web APIs: a small HTTPS server on
// 127.0.0.1:443 that serves both host names from the data file standin/data.json.
package standin.web;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

public final class WebServer {
    static final String PASSWORD = "changeit";
    static final int PAGE_SIZE = 27;
    // Plain output the client can read: no \\uXXXX escapes, integers only.
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // The data file as stored.
    static final class Data {
        Versions versions;
        List<StoredWorld> worlds = new ArrayList<>();
        List<Player> players = new ArrayList<>();
    }

    static final class Versions {
        String api;
        String scraper;
    }

    static final class StoredWorld {
        String name, description, icon, uuid, owner_name, owner_uuid;
        int player_count, max_players;
        long votes, visits;
        boolean online, enforce_whitelist;
        String version, resource_pack_url, creation_date;
        long creation_timestamp, featured_ago, last_scrape_ago;
    }

    static final class Player {
        String uuid, name, rank, world;
    }

    // A world as served: the stored one with its times made absolute.
    static JsonObject served(StoredWorld stored, long now) {
        JsonObject world = GSON.toJsonTree(stored).getAsJsonObject();
        world.remove("featured_ago");
        world.remove("last_scrape_ago");
        world.addProperty("featured_timestamp", stored.featured_ago < 0 ? -1 : now - stored.featured_ago);
        world.addProperty("last_scrape", now - stored.last_scrape_ago);
        return world;
    }

    static final class Root {
        String version;
        Scraper scraper;
    }

    static final class Scraper {
        String version;
    }

    static final class Profile {
        String id, name;
    }

    public static void main(String[] args) throws Exception {
        // An empty first argument also means the class-path resource.
        Path data = args.length > 0 && !args[0].isEmpty() ? Paths.get(args[0]) : null;
        Path tls = Paths.get(args.length > 1 ? args[1] : "target/tls");
        start(data, tls);
        System.out.println("web stand-in listening on 127.0.0.1:443");
        // The server's dispatcher thread keeps the JVM running.
    }

    public static HttpsServer start(Path dataFile, Path tlsDir) throws Exception {
        Data data = load(dataFile);
        ensureStores(tlsDir);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(tlsDir.resolve("keystore.p12"))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "web-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> handle(ex, data));
        server.start();
        return server;
    }

    public static void ensureStores(Path tlsDir) throws Exception {
        Files.createDirectories(tlsDir);
        Path keystore = tlsDir.resolve("keystore.p12");
        Path truststore = tlsDir.resolve("truststore.p12");
        Path cert = tlsDir.resolve("standin.crt");
        if (!Files.exists(keystore)) {
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=api.legiti.dev",
                    "-ext", "SAN=dns:api.legiti.dev,dns:api.mojang.com,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", keystore.toString(),
                    "-storepass", PASSWORD, "-keypass", PASSWORD);
            Files.deleteIfExists(truststore);
            Files.deleteIfExists(cert);
        }
        if (!Files.exists(cert)) {
            keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", keystore.toString(),
                    "-storepass", PASSWORD, "-file", cert.toString());
            Files.deleteIfExists(truststore);
        }
        if (!Files.exists(truststore)) {
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.toString(),
                    "-storetype", "PKCS12", "-keystore", truststore.toString(), "-storepass", PASSWORD);
        }
        Files.writeString(tlsDir.resolve("hosts"), "127.0.0.1 api.legiti.dev api.mojang.com\n");
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + " failed: " + out);
        }
    }

    static Data load(Path dataFile) throws IOException {
        InputStream in = dataFile != null ? Files.newInputStream(dataFile)
                : WebServer.class.getResourceAsStream("/standin/data.json");
        if (in == null) {
            throw new IOException("class-path resource /standin/data.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, Data.class);
        }
    }

    static void handle(HttpExchange ex, Data data) throws IOException {
        try (ex) {
            Object body = "GET".equals(ex.getRequestMethod()) ? route(ex, data) : null;
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // The answer for a request, or null for 404.
    static Object route(HttpExchange ex, Data data) {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        long now = System.currentTimeMillis() / 1000;

        if (path.equals("/")) {
            Root root = new Root();
            root.version = data.versions.api;
            root.scraper = new Scraper();
            root.scraper.version = data.versions.scraper;
            return root;
        }
        if (path.equals("/player")) {
            return data.players;
        }
        String arg;
        if ((arg = tail(path, "/page/")) != null) {
            int page;
            try {
                page = Integer.parseInt(arg);
            } catch (NumberFormatException e) {
                return null;
            }
            if (page < 0) {
                return null;
            }
            List<JsonObject> all = worlds(data, now, query, w -> true);
            int from = (int) Math.min((long) page * PAGE_SIZE, all.size());
            return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
        }
        if ((arg = tail(path, "/search/")) != null) {
            String q = arg.toLowerCase(Locale.ROOT);
            return worlds(data, now, query, w -> w.name.toLowerCase(Locale.ROOT).contains(q)
                    || w.description.toLowerCase(Locale.ROOT).contains(q));
        }
        if ((arg = tail(path, "/owner/")) != null) {
            String owner = arg;
            return worlds(data, now, query, w -> w.owner_uuid.equalsIgnoreCase(owner));
        }
        if ((arg = tail(path, "/users/profiles/minecraft/")) != null) {
            return profile(data, arg);
        }
        return null;
    }

    // The URL-decoded rest of the path after prefix, or null if it does not start with it
    // or the rest has more segments.
    static String tail(String rawPath, String prefix) {
        if (!rawPath.startsWith(prefix)) {
            return null;
        }
        String rest = rawPath.substring(prefix.length());
        if (rest.contains("/")) {
            return null;
        }
        return decode(rest.replace("+", "%2B"));
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.put(key, value);
        }
        return map;
    }

    // The matching worlds as served, sorted by the "sort" and "sortDirection" parameters.
    // "default" (or missing or unknown) keeps file order; the direction defaults to descending.
    static List<JsonObject> worlds(Data data, long now, Map<String, String> query, Predicate<StoredWorld> filter) {
        List<StoredWorld> matches = new ArrayList<>(data.worlds.stream().filter(filter).toList());
        ToLongFunction<StoredWorld> key = switch (query.getOrDefault("sort", "default")) {
            case "votes" -> w -> w.votes;
            case "visits" -> w -> w.visits;
            case "recently_scraped" -> w -> -w.last_scrape_ago;
            case "recently_created" -> w -> w.creation_timestamp;
            default -> null;
        };
        if (key != null) {
            Comparator<StoredWorld> order = Comparator.comparingLong(key);
            if (!"ascending".equals(query.get("sortDirection"))) {
                order = order.reversed();
            }
            matches.sort(order);
        }
        return matches.stream().map(w -> served(w, now)).toList();
    }

    // Looks a name up among world owners and online players, case-insensitively.
    static Profile profile(Data data, String name) {
        Map<String, Profile> people = new LinkedHashMap<>();
        for (StoredWorld w : data.worlds) {
            people.putIfAbsent(w.owner_name.toLowerCase(Locale.ROOT), person(w.owner_name, w.owner_uuid));
        }
        for (Player p : data.players) {
            people.putIfAbsent(p.name.toLowerCase(Locale.ROOT), person(p.name, p.uuid));
        }
        // Only names found as world owners or players in the data file resolve here, unlike
        // Mojang's profile API, which knows every account; any other name gives null, which route
        // turns into a 404.
        return people.get(name.toLowerCase(Locale.ROOT));
    }

    static Profile person(String name, String uuid) {
        Profile p = new Profile();
        p.id = uuid.replace("-", "").toLowerCase(Locale.ROOT);
        p.name = name;
        return p;
    }

    private WebServer() {
    }
}
