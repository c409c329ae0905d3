/*
 * Single skull type for the soul skeleton skull, serialized as "soul_skeleton"; the private
 * constructor leaves INSTANCE as its only object.
 */
package net.selnotro.world.block;

import net.minecraft.world.level.block.SkullBlock;

/**
 * Custom SkullBlock.Type for the soul skeleton skull.
 */
public class SoulSkeletonSkullType implements SkullBlock.Type {

    public static final SoulSkeletonSkullType INSTANCE = new SoulSkeletonSkullType();

    private SoulSkeletonSkullType() {}

    @Override
    public String getSerializedName() {
        return "soul_skeleton";
    }
}
