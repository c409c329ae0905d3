// Plain stand-in for Minecraft's ArrowRenderState: only what MVO World uses.
package net.minecraft.client.renderer.entity.state;

public class ArrowRenderState extends EntityRenderState {
}
