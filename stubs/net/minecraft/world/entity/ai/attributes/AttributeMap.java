// Plain stand-in for Minecraft's AttributeMap: only what MVO World uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import org.jspecify.annotations.Nullable;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        // Builds every instance up front; Minecraft makes each one on first lookup.
        supplier.baseValues.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(base)));
    }

    public @Nullable AttributeInstance getInstance(Holder<Attribute> attribute) {
        return instances.get(attribute);
    }
}
