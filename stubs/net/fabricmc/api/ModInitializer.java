// Plain stand-in for Fabric Loader's ModInitializer: only what MVO World uses.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
