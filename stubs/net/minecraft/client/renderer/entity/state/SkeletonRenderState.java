// Plain stand-in for Minecraft's SkeletonRenderState: only what MVO World uses.
package net.minecraft.client.renderer.entity.state;

public class SkeletonRenderState extends HumanoidRenderState {
}
