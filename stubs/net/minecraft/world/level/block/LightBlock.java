// Plain stand-in for Minecraft's LightBlock: only what MVO World uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LightBlock extends Block {
    public static final IntegerProperty LEVEL = new IntegerProperty();

    public LightBlock(Properties properties) {
        super(properties.lightLevel(s -> s.getValue(LEVEL)));
        defaultState = defaultState.setValue(LEVEL, 15);
    }
}
