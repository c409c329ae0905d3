// Plain stand-in for Minecraft's ConditionalItemModelProperties: only what MVO World uses.
package net.minecraft.client.renderer.item.properties.conditional;

import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public class ConditionalItemModelProperties {
    private static ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends ConditionalItemModelProperty>> ID_MAPPER =
            new ExtraCodecs.LateBoundIdMapper<>();

    /**
     * Registers nothing, while Minecraft's fills the mapper with built-in properties.
     */
    public static void bootstrap() {
    }

    public static MapCodec<? extends ConditionalItemModelProperty> byId(Identifier id) {
        return ID_MAPPER.getValue(id);
    }
}
