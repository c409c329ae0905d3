// Plain stand-in for Minecraft's ValueInput: only what MVO World uses.
package net.minecraft.world.level.storage;

import java.util.Map;

public interface ValueInput {
    int getIntOr(String key, int fallback);

    static ValueInput of(Map<String, ?> map) {
        return (key, fallback) -> map.get(key) instanceof Integer i ? i : fallback;
    }
}
