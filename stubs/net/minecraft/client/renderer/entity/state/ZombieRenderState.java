// Plain stand-in for Minecraft's ZombieRenderState: only what MVO World uses.
package net.minecraft.client.renderer.entity.state;

public class ZombieRenderState extends HumanoidRenderState {
}
