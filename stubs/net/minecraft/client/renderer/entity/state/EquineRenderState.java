// Plain stand-in for Minecraft's EquineRenderState: only what MVO World uses.
package net.minecraft.client.renderer.entity.state;

public class EquineRenderState extends LivingEntityRenderState {
}
