// Plain stand-in for Minecraft's Blocks: only what MVO World uses.
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Registers six blocks in the shared block registry when the class loads, and water here is a
 * plain Block rather than Minecraft's liquid block.
 */
public class Blocks {
    public static final Block AIR = register("air", Block::new, Properties.of().noCollision().replaceable());
    public static final Block STONE = register("stone", Block::new, Properties.of().strength(1.5F));
    public static final Block WATER = register("water", Block::new, Properties.of().noCollision().replaceable());
    public static final Block FIRE = register("fire", Block::new, Properties.of().noCollision().instabreak().lightLevel(s -> 15).replaceable());
    public static final Block LIGHT = register("light", LightBlock::new, Properties.of().noCollision().replaceable());
    public static final Block SKELETON_SKULL = register("skeleton_skull", p -> new SkullBlock(SkullBlock.Types.SKELETON, p), Properties.of().strength(1.0F));

    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
