// Plain stand-in for Minecraft's ItemStack: only what MVO World uses.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.ClasspathData;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft, enchantments and damage live in their own fields instead of data components,
 * and getItem gives null for an empty stack where Minecraft gives air.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count, damage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        if (this.item != null) components.putAll(this.item.properties.components);
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? null : item;
    }

    public int getUseDuration(LivingEntity entity) {
        return isEmpty() ? 0 : item.getUseDuration(this, entity);
    }

    public int getCount() {
        return count;
    }

    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    /**
     * Tags are resolved by reading JSON from the classpath on each call, not from the registry's
     * bound tags as in Minecraft.
     */
    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && inTag(tag.location(), BuiltInRegistries.ITEM.getKey(item));
    }

    // Item tags come from data/<ns>/tags/item/<path>.json; vanilla's candle tag is built in.
    private static boolean inTag(Identifier tag, Identifier id) {
        if (tag.equals(Identifier.withDefaultNamespace("candles")))
            return id.getNamespace().equals("minecraft") && id.getPath().endsWith("candle");
        JsonObject json = ClasspathData.read("tags/item", tag);
        if (json == null) return false;
        for (JsonElement e : json.getAsJsonArray("values")) {
            String s = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
            if (s.startsWith("#") ? inTag(Identifier.parse(s.substring(1)), id) : Identifier.parse(s).equals(id)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        Object value = components.get(type);
        return value == null ? fallback : (T) value;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return value == null ? remove(type) : (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) {
        return (T) components.remove(type);
    }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        copy.components.clear();
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        copy.damage = damage;
        return copy;
    }

    public void shrink(int n) {
        count -= n;
    }

    /**
     * Always the translation-key name; Minecraft's hover name first uses a custom name if the
     * stack has one.
     */
    public Component getHoverName() {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        return Component.translatable("item." + id.getNamespace() + "." + id.getPath());
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    /**
     * Read from the item's Properties field, so a max-damage component set on the stack is
     * ignored, unlike Minecraft.
     */
    public int getMaxDamage() {
        return isEmpty() ? 0 : item.properties.maxDamage;
    }

    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
        if (getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            damage = 0;
            onBreak.accept(item);
        }
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level() instanceof ServerLevel level)
            hurtAndBreak(amount, level, entity instanceof ServerPlayer player ? player : null, item -> {});
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.put(enchantment.value(), level);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    // Eating: each effect of the item's consumable applies to the eater, then one is used up.
    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        Consumable consumable = isEmpty() ? null : item.properties.consumable;
        if (consumable == null) return this;
        for (ConsumeEffect effect : consumable.onConsumeEffects()) effect.apply(level, this, entity);
        shrink(1);
        return this;
    }
}
