// Plain stand-in for Fabric Loader's ClientModInitializer: only what MVO World uses.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
