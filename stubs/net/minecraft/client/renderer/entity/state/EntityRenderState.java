// Plain stand-in for Minecraft's EntityRenderState: only what MVO World uses.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}
