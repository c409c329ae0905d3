// Plain stand-in for Minecraft's Frustum: only what MVO World uses.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
