// Plain stand-in for Minecraft's LootTable: only what MVO World uses.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.ClasspathData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    // The table is read from data/<ns>/loot_table/<path>.json; each of a pool's rolls takes one of its item entries, all equally likely.
    public static List<ItemStack> roll(ResourceKey<LootTable> key, RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        JsonObject table = ClasspathData.read("loot_table", key.identifier());
        if (table != null) for (JsonElement p : table.getAsJsonArray("pools")) {
            JsonArray entries = p.getAsJsonObject().getAsJsonArray("entries");
            for (int i = p.getAsJsonObject().get("rolls").getAsInt(); i > 0; i--) {
                // Entry conditions, functions and counts are ignored, so each roll yields exactly
                // one item.
                String name = entries.get(random.nextInt(entries.size())).getAsJsonObject().get("name").getAsString();
                items.add(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(name))));
            }
        }
        return items;
    }
}
