// Plain stand-in for Minecraft's Equippable: only what MVO World uses.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Keeps only slot, sound, asset and the dispensable and swappable flags; Minecraft's component
 * also carries allowed entities, camera overlay and damage-on-hurt settings.
 */
public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, ResourceKey<EquipmentAsset> assetId, boolean dispensable, boolean swappable) {
    public static Builder builder(EquipmentSlot slot) {
        return new Builder(slot);
    }

    public static class Builder {
        private final EquipmentSlot slot;
        private Holder<SoundEvent> equipSound = SoundEvents.ARMOR_EQUIP_GENERIC;
        private ResourceKey<EquipmentAsset> assetId;
        private boolean dispensable = true, swappable = true;

        Builder(EquipmentSlot slot) {
            this.slot = slot;
        }

        public Builder setEquipSound(Holder<SoundEvent> sound) {
            equipSound = sound;
            return this;
        }

        public Builder setAsset(ResourceKey<EquipmentAsset> asset) {
            assetId = asset;
            return this;
        }

        public Builder setDispensable(boolean value) {
            dispensable = value;
            return this;
        }

        public Builder setSwappable(boolean value) {
            swappable = value;
            return this;
        }

        public Equippable build() {
            return new Equippable(slot, equipSound, assetId, dispensable, swappable);
        }
    }
}
