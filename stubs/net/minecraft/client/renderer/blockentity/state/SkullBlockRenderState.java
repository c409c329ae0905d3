// Plain stand-in for Minecraft's SkullBlockRenderState: only what MVO World uses.
package net.minecraft.client.renderer.blockentity.state;

public class SkullBlockRenderState {
}
