// Plain stand-in for Minecraft's Position: only what MVO World uses.
package net.minecraft.core;

public interface Position {
    double x();

    double y();

    double z();
}
