package net.selnotro.world;

import net.fabricmc.api.ClientModInitializer;
import net.selnotro.world.entity.MvoWorldEntityRenderers;
import net.selnotro.world.entity.MvoWorldPlayerLayers;

/**
 * Client-side mod initializer. Registers entity renderers and player render
 * layers.
 */
public class MvoWorldClientMod implements ClientModInitializer {

    /**
     * Runs only on the client side, so renderer and layer registration never touch a dedicated
     * server.
     */
    @Override
    public void onInitializeClient() {
        MvoWorldEntityRenderers.register();
        MvoWorldPlayerLayers.register();
    }
}
