// Plain stand-in for Minecraft's CubeDeformation: only what MVO World uses.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
    public static final CubeDeformation NONE = new CubeDeformation(0);
}
