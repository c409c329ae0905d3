// Plain stand-in for Minecraft's ValueOutput: only what MVO World uses.
package net.minecraft.world.level.storage;

import java.util.Map;

public interface ValueOutput {
    void putInt(String key, int value);

    static ValueOutput of(Map<String, Object> map) {
        return map::put;
    }
}
