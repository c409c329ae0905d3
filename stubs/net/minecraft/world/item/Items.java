// Plain stand-in for Minecraft's Items: only what MVO World uses.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Registers each item at class load under the default namespace; every item is a plain Item,
 * ArrowItem, BowItem or CrossbowItem with default properties, so none carries the durability,
 * stack size or food Minecraft gives it.
 */
public class Items {
    public static final Item IRON_PICKAXE = reg("iron_pickaxe", Item::new);
    public static final Item STONE_PICKAXE = reg("stone_pickaxe", Item::new);
    public static final Item DIAMOND_PICKAXE = reg("diamond_pickaxe", Item::new);
    public static final Item CANDLE = reg("candle", Item::new);
    public static final ByColor DYED_CANDLE = new ByColor("candle");
    public static final Item ARROW = reg("arrow", ArrowItem::new);
    public static final Item TIPPED_ARROW = reg("tipped_arrow", ArrowItem::new);
    public static final Item BOW = reg("bow", BowItem::new);
    public static final Item CROSSBOW = reg("crossbow", CrossbowItem::new);
    public static final Item IRON_SPEAR = reg("iron_spear", Item::new);
    public static final Item ENCHANTED_BOOK = reg("enchanted_book", Item::new);
    public static final Item BEEF = reg("beef", Item::new);
    public static final Item CHICKEN = reg("chicken", Item::new);
    public static final Item PORKCHOP = reg("porkchop", Item::new);
    public static final Item MUTTON = reg("mutton", Item::new);
    public static final Item RABBIT = reg("rabbit", Item::new);
    public static final Item COD = reg("cod", Item::new);
    public static final Item SALMON = reg("salmon", Item::new);
    public static final Item ROTTEN_FLESH = reg("rotten_flesh", Item::new);
    public static final Item TORCH = reg("torch", Item::new);
    public static final Item SOUL_TORCH = reg("soul_torch", Item::new);
    public static final Item LANTERN = reg("lantern", Item::new);
    public static final Item SOUL_LANTERN = reg("soul_lantern", Item::new);

    private static Item reg(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }

    public static final class ByColor {
        private final Map<DyeColor, Item> items = new EnumMap<>(DyeColor.class);

        ByColor(String name) {
            for (DyeColor color : DyeColor.values()) items.put(color, reg(color.name().toLowerCase(Locale.ROOT) + "_" + name, Item::new));
        }

        public Item pick(DyeColor color) {
            return items.get(color);
        }
    }
}
