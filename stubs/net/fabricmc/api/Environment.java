// Plain stand-in for Fabric Loader's Environment: only what MVO World uses.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
