/*
 * A plain item with no behaviour beyond its registered properties.
 */
package net.selnotro.world.item;

import net.minecraft.world.item.Item;

public class SoulFireQuiverItem extends Item {
    public SoulFireQuiverItem(final Item.Properties properties) {
        super(properties);
    }
}
