// Stand-in for Fabric Loader's part (loading the mod and applying its mixins); see shared/HOST.md section 1.
package standin.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the mod's fabric.mod.json from the class path, starts Mixin and MixinExtras with the mod's
 * mixin configs, and runs the client console (standin.client.Console.run) through a class loader that
 * passes the game stand-in's and the mod's classes through Mixin's transformer.
 * The mod's and the game's classes are named here only as strings, so that none is loaded before Mixin.
 */
public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        // The console waits on the common pool; with 2 cores its parallelism would be 1 and
        // CompletableFuture would not use it at all.
        if (System.getProperty("java.util.concurrent.ForkJoinPool.common.parallelism") == null) {
            System.setProperty("java.util.concurrent.ForkJoinPool.common.parallelism", "4");
        }

        JsonObject modJson = readModJson();
        // Only the "client" entrypoints are handed to the console. Fabric Loader on a client also
        // runs the "main" entrypoints before the client ones, and this launcher never reads them.
        List<String> clientEntrypoints = strings(modJson.getAsJsonObject("entrypoints"), "client");
        List<String> mixinConfigs = strings(modJson, "mixins");

        // Mixin start; the order matters (shared/HOST.md, "Notes: Mixin without Fabric Loader").
        System.setProperty("mixin.service", StandinMixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : mixinConfigs) {
            Mixins.addConfiguration(config);
        }
        StandinMixinService service = (StandinMixinService) MixinService.getService();
        IMixinTransformer transformer = service.createTransformer();
        MixinExtrasBootstrap.init();
        TransformingClassLoader loader = new TransformingClassLoader(Launcher.class.getClassLoader(), transformer);
        service.setClassLoader(loader);
        service.gotoPhase(MixinEnvironment.Phase.DEFAULT);

        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName("standin.client.Console", true, loader)
                    .getMethod("run", List.class)
                    .invoke(null, clientEntrypoints);
        } catch (InvocationTargetException e) {
            // A mixin that fails (e.g. its target is missing, with defaultRequire 1) ends up here.
            Throwable cause = e.getCause();
            while (cause instanceof InvocationTargetException && cause.getCause() != null) {
                cause = cause.getCause(); // the console may call the entrypoints by reflection too
            }
            System.err.println("[loader] the client failed to start:");
            cause.printStackTrace();
            System.exit(1);
        }
    }

    private static JsonObject readModJson() throws Exception {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Each array entry must be a plain string, because getAsString throws on a JSON object. Fabric
     * Loader also accepts object entries in fabric.mod.json, such as an entrypoint given as
     * "value" with an "adapter", or a mixin config given as "config" with an "environment". Fabric
     * Loader uses "environment" to skip server-only configs on a client, and no entry is filtered
     * that way here.
     */
    private static List<String> strings(JsonObject object, String key) {
        List<String> result = new ArrayList<>();
        JsonArray array = object == null ? null : object.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement element : array) {
                result.add(element.getAsString());
            }
        }
        return result;
    }
}
