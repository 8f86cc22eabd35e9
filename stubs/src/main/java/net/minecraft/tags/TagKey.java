// Stand-in for the host: Minecraft's TagKey; members come from data/<ns>/tags/<folder>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<String, Set<String>> CACHE = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** True if the id is listed in this tag's JSON files (following "#ns:tag" entries). */
    public boolean contains(@Nullable ResourceLocation id) {
        // Minecraft's TagKey has no membership test; there a holder checks its tags from the
        // loaded registry, while this stub reads the JSON on the classpath.
        return id != null && members().contains(id.toString());
    }

    /** Every id in the tag, as "ns:path". */
    public Set<String> members() {
        String folder = folder(registry.m_135782_().m_135815_());
        return CACHE.computeIfAbsent(folder + "|" + location, k -> Collections.unmodifiableSet(load(folder, location.toString(), new HashSet<>())));
    }

    private static String folder(String registryPath) {
        return switch (registryPath) {
            case "block" -> "blocks";
            case "item" -> "items";
            case "entity_type" -> "entity_types";
            case "fluid" -> "fluids";
            case "game_event" -> "game_events";
            default -> registryPath;
        };
    }

    private static Set<String> load(String folder, String tagId, Set<String> visiting) {
        Set<String> out = new LinkedHashSet<>();
        if (!visiting.add(tagId)) return out;
        int colon = tagId.indexOf(':');
        String ns = colon < 0 ? "minecraft" : tagId.substring(0, colon);
        String path = colon < 0 ? tagId : tagId.substring(colon + 1);
        String resource = "data/" + ns + "/tags/" + folder + "/" + path + ".json";
        for (JsonObject json : read(resource)) {
            if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
            JsonArray values = json.has("values") ? json.getAsJsonArray("values") : new JsonArray();
            for (JsonElement v : values) {
                // Object entries are always kept here; Minecraft skips one with "required": false
                // when its id is absent.
                String entry = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                // A referenced tag with no JSON file gives nothing here; Minecraft fails loading
                // for a missing required reference.
                if (entry.startsWith("#")) out.addAll(load(folder, entry.substring(1), visiting));
                else out.add(entry.contains(":") ? entry : "minecraft:" + entry);
            }
        }
        return out;
    }

    private static List<JsonObject> read(String resource) {
        List<JsonObject> out = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = TagKey.class.getClassLoader();
        try {
            Set<String> seen = new HashSet<>();
            for (ClassLoader cl : new ClassLoader[]{loader, TagKey.class.getClassLoader()}) {
                Enumeration<URL> urls = cl.getResources(resource);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if (!seen.add(url.toString())) continue;
                    try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        out.add(JsonParser.parseReader(r).getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read tag " + resource, e);
        }
        return out;
    }

    @Override
    public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
