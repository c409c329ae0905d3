// Plain stand-in for Minecraft's ModelLayerLocation: only what MVO World uses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public record ModelLayerLocation(Identifier model, String layer) {
}
