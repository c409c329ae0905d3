// Host helper of the stand-in: reads the data and lang files shipped on the class path, with Gson.
package net.minecraft.server.packs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;

public final class ClasspathData {
    private static final Map<String, JsonObject> CACHE = new HashMap<>();

    public static synchronized JsonObject read(String kind, Identifier id) {
        String path = "data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json";
        if (!CACHE.containsKey(path)) CACHE.put(path, merge(path, null));
        return CACHE.get(path);
    }

    public static synchronized JsonObject lang() {
        if (!CACHE.containsKey("lang"))
            CACHE.put("lang", merge("assets/mvo_world/lang/en_us.json", merge("assets/minecraft/lang/en_us.json", null)));
        return CACHE.get("lang");
    }

    // Every data/<ns>/<kind>/<path>.json in the class path's directories.
    public static List<JsonObject> list(String kind) {
        List<JsonObject> found = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL url : Collections.list((loader != null ? loader : ClassLoader.getSystemClassLoader()).getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data, 3)) {
                    for (Path f : files.map(data::relativize).toList()) {
                        String name = f.getFileName().toString();
                        if (f.getNameCount() == 3 && f.getName(1).toString().equals(kind) && name.endsWith(".json"))
                            found.add(read(kind, Identifier.fromNamespaceAndPath(f.getName(0).toString(), name.substring(0, name.length() - 5))));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    // Every copy of the file on the class path, each one's keys laid over the earlier ones.
    private static JsonObject merge(String path, JsonObject into) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            Enumeration<URL> urls = (loader != null ? loader : ClassLoader.getSystemClassLoader()).getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject o = new JsonParser().parse(r).getAsJsonObject();
                    if (into == null) into = o;
                    else for (Entry<String, JsonElement> e : o.entrySet()) into.add(e.getKey(), e.getValue());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return into;
    }
}
