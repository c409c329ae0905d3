/*
 * Drives a conditional item model: it reports true when the holder is a player with the soul fire
 * quiver in the offhand slot, or a nether skeleton whose isFiringSoulArrow() is set, and false
 * otherwise. The record has no fields, so a single unit codec serves as its type.
 */
package net.selnotro.world.item.model;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.selnotro.world.entity.skeleton.NetherSkeletonEntity;
import net.selnotro.world.item.MvoWorldItems;

public record HasOffhandQuiverProperty() implements ConditionalItemModelProperty {

    /**
     * Unit codec: it reads and writes no data and always yields this one instance.
     */
    public static final MapCodec<HasOffhandQuiverProperty> MAP_CODEC = MapCodec.unit(new HasOffhandQuiverProperty());

    @Override
    public boolean get(ItemStack stack, ClientLevel level, LivingEntity entity, int seed, ItemDisplayContext ctx) {
        if (entity instanceof Player player) {
            ItemStack offhand = player.getItemBySlot(EquipmentSlot.OFFHAND);
            return offhand.is(MvoWorldItems.SOUL_FIRE_QUIVER);
        }
        if (entity instanceof NetherSkeletonEntity skeleton) {
            return skeleton.isFiringSoulArrow();
        }
        return false;
    }

    @Override
    public MapCodec<HasOffhandQuiverProperty> type() {
        return MAP_CODEC;
    }
}
