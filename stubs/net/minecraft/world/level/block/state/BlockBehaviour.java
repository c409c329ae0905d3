// Plain stand-in for Minecraft's BlockBehaviour: only what MVO World uses.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

/**
 * A block base whose hooks do nothing and whose Properties only store values, and nothing here
 * reads strength, sound, occlusion or loot settings.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public static class Properties {
        ResourceKey<Block> id;
        float strength;
        SoundType sound;
        boolean occlusion = true, collision = true, lootTable = true, replaceable;
        ToIntFunction<BlockState> light = s -> 0;

        public static Properties of() {
            return new Properties();
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public Properties strength(float strength) {
            this.strength = strength;
            return this;
        }

        public Properties sound(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties noOcclusion() {
            occlusion = false;
            return this;
        }

        public Properties noCollision() {
            collision = false;
            return this;
        }

        public Properties instabreak() {
            return strength(0);
        }

        public Properties lightLevel(ToIntFunction<BlockState> light) {
            this.light = light;
            return this;
        }

        public Properties noLootTable() {
            lootTable = false;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }
    }
}
