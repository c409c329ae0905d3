// Plain stand-in for Minecraft's ConversionParams: only what MVO World uses.
package net.minecraft.world.entity;

public record ConversionParams(boolean keepEquipment) {
    /**
     * The mob and preserveCanPickUpLoot are ignored here.
     */
    public static ConversionParams single(Mob mob, boolean keepEquipment, boolean preserveCanPickUpLoot) {
        return new ConversionParams(keepEquipment);
    }

    @FunctionalInterface
    public interface AfterConversion<T extends Mob> {
        void finalizeConversion(T converted);
    }
}
