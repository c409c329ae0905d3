// Plain stand-in for Minecraft's RenderType: only what MVO World uses.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public record RenderType(String name, Identifier texture) {
}
