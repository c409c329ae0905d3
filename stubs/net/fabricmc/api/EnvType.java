// Plain stand-in for Fabric Loader's EnvType: only what MVO World uses.
package net.fabricmc.api;

public enum EnvType {
    /**
     * There is no SERVER constant, unlike Fabric Loader's EnvType.
     */
    CLIENT
}
