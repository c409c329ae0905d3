// Plain stand-in for Minecraft's ClientLevel: only what MVO World uses.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
