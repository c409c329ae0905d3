// Plain stand-in for Minecraft's CameraRenderState: only what MVO World uses.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
