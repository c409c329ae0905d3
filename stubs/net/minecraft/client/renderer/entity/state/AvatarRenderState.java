// Plain stand-in for Minecraft's AvatarRenderState: only what MVO World uses.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends HumanoidRenderState {
}
