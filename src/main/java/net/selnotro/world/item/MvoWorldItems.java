/*
 * Registers every mod item in the built-in item registry under the "mvo_world" namespace and keeps
 * each registered instance in a public static field for other code to use. Those fields stay null
 * until register() has run, so it must run once, before anything reads them. Each item gets its
 * resource key from id() with the same path it is registered under by reg(). The three blades
 * share one shape: a weapon component, an enchantability value, and main-hand attack damage and
 * attack speed modifiers.
 */
package net.selnotro.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;

public class MvoWorldItems {
    public static Item COLD_ROTTEN_FLESH;
    public static Item POISON_ROTTEN_FLESH;
    public static Item UNDEAD_SMITHING_TEMPLATE;
    public static Item VENOM_BLADE;
    public static Item GLACIAL_BLADE;
    public static Item SOUL_SAND_DUST;
    public static Item DECAYED_BONE;
    public static Item DECAY_BLADE;
    public static Item SOUL_FIRE_CHARGE;
    public static Item SOUL_BONE_MEAL;
    public static Item SOUL_FIRE_QUIVER;
    public static Item ECHOSTONE;
    public static Item TUBE_TIDE_ARROW;
    public static Item BRAIN_TIDE_ARROW;
    public static Item BUBBLE_TIDE_ARROW;
    public static Item FIRE_TIDE_ARROW;
    public static Item HORN_TIDE_ARROW;
    public static Item CAVE_ZOMBIE_HELMET;
    public static Item REINFORCED_CAVE_ZOMBIE_HELMET;

    /**
     * Must run while the item registry still accepts new entries; every assignment below depends
     * on reg() returning the registered instance.
     */
    public static void register() {
        // Runs before any item is built, so it comes ahead of makeColdFlesh, which attaches
        // ExtinguishFireConsumeEffect to its consumable.
        MvoConsumeEffects.register();

        // The path given to setId must equal the one given to reg, because the Item constructor
        // reads the key from its properties; a mismatch gives the item a key that differs from its
        // registry entry.
        UNDEAD_SMITHING_TEMPLATE = reg("undead_armor_trim_smithing_template",
                new Item(new Item.Properties().setId(id("undead_armor_trim_smithing_template")).stacksTo(64)));

        COLD_ROTTEN_FLESH   = reg("cold_rotten_flesh",   makeColdFlesh());
        POISON_ROTTEN_FLESH = reg("poison_rotten_flesh",  makePoisonFlesh());

        // Weapon(3, 0.0f) costs three durability per hit, so 1000 durability lasts about 333 hits.
        // The +6 damage on the player's base 1 gives 7, and -2.4 on the base speed of 4.0 gives
        // 1.6 attacks per second. The speed modifier reuses the vanilla
        // "minecraft:base_attack_speed" id.
        VENOM_BLADE = reg("venom_blade",
                new IronVenomBladeItem(new Item.Properties().setId(id("venom_blade")).durability(1000)
                        .component(DataComponents.WEAPON, new Weapon(3, 0.0f))
                        .enchantable(14)
                        .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                                .add(Attributes.ATTACK_DAMAGE,
                                        new AttributeModifier(Identifier.fromNamespaceAndPath("mvo_world", "venom_blade_damage"), 6.0, AttributeModifier.Operation.ADD_VALUE),
                                        EquipmentSlotGroup.MAINHAND)
                                .add(Attributes.ATTACK_SPEED,
                                        new AttributeModifier(Identifier.fromNamespaceAndPath("minecraft", "base_attack_speed"), -2.4, AttributeModifier.Operation.ADD_VALUE),
                                        EquipmentSlotGroup.MAINHAND)
                                .build())));

        // Same stats as the venom blade; only the item class and the damage modifier's id differ.
        GLACIAL_BLADE = reg("glacial_blade",
                new IronGlacialBladeItem(new Item.Properties().setId(id("glacial_blade")).durability(1000)
                        .component(DataComponents.WEAPON, new Weapon(3, 0.0f))
                        .enchantable(14)
                        .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                                .add(Attributes.ATTACK_DAMAGE,
                                        new AttributeModifier(Identifier.fromNamespaceAndPath("mvo_world", "glacial_blade_damage"), 6.0, AttributeModifier.Operation.ADD_VALUE),
                                        EquipmentSlotGroup.MAINHAND)
                                .add(Attributes.ATTACK_SPEED,
                                        new AttributeModifier(Identifier.fromNamespaceAndPath("minecraft", "base_attack_speed"), -2.4, AttributeModifier.Operation.ADD_VALUE),
                                        EquipmentSlotGroup.MAINHAND)
                                .build())));

        SOUL_SAND_DUST = reg("soul_sand_dust",
                new Item(new Item.Properties().setId(id("soul_sand_dust")).stacksTo(64)));

        DECAYED_BONE = reg("decayed_bone",
                new Item(new Item.Properties().setId(id("decayed_bone")).stacksTo(64)));

        // Durability 1561 at three per hit gives about 520 hits. The +7 damage brings the total to
        // 8, and enchantability is 10 here rather than 14.
        DECAY_BLADE = reg("decay_blade",
                new DecayBladeItem(new Item.Properties().setId(id("decay_blade")).durability(1561)
                        .component(DataComponents.WEAPON, new Weapon(3, 0.0f))
                        .enchantable(10)
                        .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                                .add(Attributes.ATTACK_DAMAGE,
                                        new AttributeModifier(Identifier.fromNamespaceAndPath("mvo_world", "decay_blade_damage"), 7.0, AttributeModifier.Operation.ADD_VALUE),
                                        EquipmentSlotGroup.MAINHAND)
                                .add(Attributes.ATTACK_SPEED,
                                        new AttributeModifier(Identifier.fromNamespaceAndPath("minecraft", "base_attack_speed"), -2.4, AttributeModifier.Operation.ADD_VALUE),
                                        EquipmentSlotGroup.MAINHAND)
                                .build())));

        SOUL_BONE_MEAL = reg("soul_bone_meal",
                new SoulBoneMealItem(new Item.Properties().setId(id("soul_bone_meal")).stacksTo(64)));

        SOUL_FIRE_CHARGE = reg("soul_fire_charge",
                new SoulFireChargeItem(new Item.Properties().setId(id("soul_fire_charge")).stacksTo(64)));

        // A single-item stack keeps each quiver's 32 points of durability separate.
        SOUL_FIRE_QUIVER = reg("soul_fire_quiver",
                new SoulFireQuiverItem(new Item.Properties().setId(id("soul_fire_quiver")).durability(32).stacksTo(1)));

        ECHOSTONE = reg("echostone",
                new EchostoneItem(new Item.Properties().setId(id("echostone")).durability(64).stacksTo(1)));

        TUBE_TIDE_ARROW = reg("tube_tide_arrow",
                new TubeTideArrowItem(new Item.Properties().setId(id("tube_tide_arrow")).stacksTo(64)));

        BRAIN_TIDE_ARROW = reg("brain_tide_arrow",
                new BrainTideArrowItem(new Item.Properties().setId(id("brain_tide_arrow")).stacksTo(64)));

        BUBBLE_TIDE_ARROW = reg("bubble_tide_arrow",
                new BubbleTideArrowItem(new Item.Properties().setId(id("bubble_tide_arrow")).stacksTo(64)));

        FIRE_TIDE_ARROW = reg("fire_tide_arrow",
                new FireTideArrowItem(new Item.Properties().setId(id("fire_tide_arrow")).stacksTo(64)));

        HORN_TIDE_ARROW = reg("horn_tide_arrow",
                new HornTideArrowItem(new Item.Properties().setId(id("horn_tide_arrow")).stacksTo(64)));

        // No durability or armor is set here; the iron material and helmet type go to the item
        // class, which builds those properties itself.
        CAVE_ZOMBIE_HELMET = reg("cave_zombie_helmet",
                new CaveZombieHelmetItem(new Item.Properties().setId(id("cave_zombie_helmet")),
                        ArmorMaterials.IRON, ArmorType.HELMET));
        REINFORCED_CAVE_ZOMBIE_HELMET = reg("reinforced_cave_zombie_helmet",
                new ReinforcedCaveZombieHelmetItem(new Item.Properties().setId(id("reinforced_cave_zombie_helmet")),
                        ArmorMaterials.IRON, ArmorType.HELMET));
    }

    /**
     * Registry.register returns the value it stored, so the caller's field ends up holding the
     * same object as the registry.
     */
    private static Item reg(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("mvo_world", name), item);
    }

    /**
     * Builds an item-registry key with the namespace and path used by reg(); both helpers must
     * keep the namespace "mvo_world".
     */
    private static ResourceKey<Item> id(String name) {
        return ResourceKey.create(BuiltInRegistries.ITEM.key(), Identifier.fromNamespaceAndPath("mvo_world", name));
    }

    private static Item makeColdFlesh() {
        Consumable consumable = Consumables.defaultFood()
                .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 0), 0.8f))
                .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.SLOWNESS, 200, 0), 1.0f))
                .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 1), 0.15f))
                .onConsume(ExtinguishFireConsumeEffect.INSTANCE)
                .build();
        return new Item(new Item.Properties().food(Foods.ROTTEN_FLESH, consumable)
                .setId(id("cold_rotten_flesh")));
    }

    private static Item makePoisonFlesh() {
        Consumable consumable = Consumables.defaultFood()
                .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 0), 0.8f))
                .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.POISON, 200, 0), 1.0f))
                .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.POISON, 100, 1), 0.15f))
                .build();
        return new Item(new Item.Properties().food(Foods.ROTTEN_FLESH, consumable)
                .setId(id("poison_rotten_flesh")));
    }
}
