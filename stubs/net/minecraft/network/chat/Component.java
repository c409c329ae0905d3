// Plain stand-in for Minecraft's Component: only what MVO World uses.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import java.util.IllegalFormatException;
import net.minecraft.server.packs.ClasspathData;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    // Resolved through the lang file when read, falling back to the key.
    static Component translatable(String key, Object... args) {
        return () -> {
            JsonObject lang = ClasspathData.lang();
            String format = lang != null && lang.has(key) ? lang.get(key).getAsString() : key;
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : args[i];
            try {
                return String.format(format, values);
            } catch (IllegalFormatException e) {
                return format;
            }
        };
    }
}
