// Plain stand-in for Minecraft's SkullModelBase: only what MVO World uses.
package net.minecraft.client.model.object.skull;

public abstract class SkullModelBase {
}
