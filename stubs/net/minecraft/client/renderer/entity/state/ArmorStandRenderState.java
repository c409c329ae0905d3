// Plain stand-in for Minecraft's ArmorStandRenderState: only what MVO World uses.
package net.minecraft.client.renderer.entity.state;

public class ArmorStandRenderState extends HumanoidRenderState {
}
