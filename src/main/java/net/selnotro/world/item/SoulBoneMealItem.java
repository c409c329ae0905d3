/*
 * Item with no behaviour of its own beyond its properties.
 */
package net.selnotro.world.item;

import net.minecraft.world.item.Item;

public class SoulBoneMealItem extends Item {
    public SoulBoneMealItem(final Item.Properties properties) {
        super(properties);
    }
}
