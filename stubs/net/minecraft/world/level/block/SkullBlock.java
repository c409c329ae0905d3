// Plain stand-in for Minecraft's SkullBlock: only what MVO World uses.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * TYPES fills when SkullBlock loads, not when Types loads as in Minecraft.
 */
public class SkullBlock extends Block {
    private final Type type;

    static {
        for (Types t : Types.values()) Type.TYPES.put(t.getSerializedName(), t);
    }

    public SkullBlock(Type type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public interface Type {
        Map<String, Type> TYPES = new HashMap<>();

        String getSerializedName();
    }

    public enum Types implements Type {
        SKELETON, WITHER_SKELETON;

        public String getSerializedName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
