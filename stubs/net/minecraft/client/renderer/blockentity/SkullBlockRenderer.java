// Plain stand-in for Minecraft's SkullBlockRenderer: only what MVO World uses.
package net.minecraft.client.renderer.blockentity;

import java.util.function.Function;
import net.minecraft.client.model.object.skull.SkullModelBase;
import net.minecraft.world.level.block.SkullBlock;

public class SkullBlockRenderer {
    private final Function<SkullBlock.Type, SkullModelBase> modelByType;

    public SkullBlockRenderer(Function<SkullBlock.Type, SkullModelBase> modelByType) {
        this.modelByType = modelByType;
    }
}
