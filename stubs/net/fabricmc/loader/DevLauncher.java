// Plain stand-in for the start that Fabric Loader and Minecraft do for a development client.
package net.fabricmc.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class DevLauncher {
    public static MinecraftServer server;
    public static ServerLevel overworld;
    public static EntityRendererProvider.Context context;
    public static Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
    public static Map<EntityType<?>, LivingEntityRenderer<?, ?, ?>> playerRenderers;
    private static boolean started;

    public static void main(String[] args) {
        start();
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        List<JsonObject> mods = readMods();
        for (JsonObject mod : mods) {
            step("main entrypoints of " + mod.get("id").getAsString());
            for (Object entrypoint : entrypoints(mod, "main")) {
                ((ModInitializer) entrypoint).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            step("client entrypoints of " + mod.get("id").getAsString());
            for (Object entrypoint : entrypoints(mod, "client")) {
                ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        step("baking model layers");
        context = new EntityRendererProvider.Context(new EntityModelSet(LayerDefinitions.createRoots()));
        step("creating entity renderers");
        renderers = EntityRenderers.createEntityRenderers(context);
        step("creating player and armor stand renderers");
        playerRenderers = EntityRenderers.createPlayerRenderers(context);
        step("bootstrapping item model properties");
        ConditionalItemModelProperties.bootstrap();
        step("creating the overworld");
        server = new MinecraftServer();
        overworld = server.createLevel(Level.OVERWORLD, 0L);
        step("ticking the overworld");
        for (int i = 0; i < 20; i++) {
            // The supplier always answers true, so no tick is cut short for time, unlike a running
            // server, which passes a check of the time left in the tick.
            overworld.tick(() -> true);
        }
        step("started: " + renderers.size() + " entity renderers, day time " + overworld.getDayTime());
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(DevLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return mods;
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) {
        List<Object> result = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        JsonArray names = all == null ? null : all.getAsJsonArray(kind);
        if (names != null) {
            for (int i = 0; i < names.size(); i++) {
                try {
                    // Each entry must be a plain class name with a public no-argument constructor;
                    // Fabric Loader also accepts objects naming an adapter, and Class::member
                    // references.
                    result.add(Class.forName(names.get(i).getAsString()).getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return result;
    }

    private static void step(String what) {
        System.out.println("[host] " + what);
    }
}
