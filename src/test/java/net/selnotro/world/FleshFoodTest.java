/*
 * Tests the cold and poison rotten flesh: their food values and the chance-based effects of eating
 * them under a seeded random, whether they put out fire, the eight-item recipes that turn arrows
 * into weak tipped arrows, and the registration of plain items. eat sets a player on fire, seeds
 * the level random and has them eat one of a stack of two, so each test reads the effects that
 * result from a known roll sequence.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingInput;
import net.selnotro.world.item.ExtinguishFireConsumeEffect;
import net.selnotro.world.item.MvoWorldItems;
import net.selnotro.world.item.MvoWorldPotions;
import org.junit.jupiter.api.Test;

class FleshFoodTest {

    private static ServerLevel level() {
        DevLauncher.start();
        return DevLauncher.overworld;
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("mvo_world", path);
    }

    // A burning player eats one of two, with the seeded level random.
    private static ServerPlayer eat(ServerLevel level, Item flesh, long seed) {
        ServerPlayer player = new ServerPlayer(level);
        // The player is set on fire first so that the test can see whether the food puts it out.
        player.igniteForSeconds(5);
        ItemStack stack = new ItemStack(flesh, 2);
        // Seeding just before eating fixes the rolls that the comments in the tests list.
        level.getRandom().setSeed(seed);
        // finishUsingItem returns the remaining stack, and a count of 1 confirms that exactly one
        // item was eaten.
        assertEquals(1, stack.finishUsingItem(level, player).getCount());
        return player;
    }

    @Test
    void coldFleshAppliesItsEffectsByChanceAndPutsOutFire() {
        ServerLevel level = level();
        // The cold flesh reuses the vanilla rotten flesh food object itself, not a copy with the
        // same values.
        assertSame(Foods.ROTTEN_FLESH, MvoWorldItems.COLD_ROTTEN_FLESH.properties.food);
        // The consume effect's type must be registered under mvo_world:extinguish_fire.
        assertEquals(id("extinguish_fire"), BuiltInRegistries.CONSUME_EFFECT_TYPE.getKey(ExtinguishFireConsumeEffect.INSTANCE.getType()));
        // Rolls 0.731, 0.562, 0.071: hunger (< 0.8) and Slowness II (< 0.15) both land.
        ServerPlayer lucky = eat(level, MvoWorldItems.COLD_ROTTEN_FLESH, 3);
        // Hunger lasts 600 ticks, and the Slowness that remains is level II (amplifier 1).
        assertEquals(600, lucky.getEffect(MobEffects.HUNGER).getDuration());
        assertEquals(1, lucky.getEffect(MobEffects.SLOWNESS).getAmplifier());
        assertFalse(lucky.isOnFire());
        // Rolls 0.915, 0.315, 0.675: only the sure Slowness I lands.
        ServerPlayer plain = eat(level, MvoWorldItems.COLD_ROTTEN_FLESH, 2050);
        assertFalse(plain.hasEffect(MobEffects.HUNGER));
        MobEffectInstance slow = plain.getEffect(MobEffects.SLOWNESS);
        assertEquals(200, slow.getDuration());
        assertEquals(0, slow.getAmplifier());
    }

    @Test
    void poisonFleshPoisonsButLeavesTheFire() {
        ServerLevel level = level();
        // Seed 3 gives the same rolls as the lucky cold case, so the difference is all in the
        // item: hunger and Poison II, no slowness, and the fire keeps burning.
        ServerPlayer lucky = eat(level, MvoWorldItems.POISON_ROTTEN_FLESH, 3);
        assertTrue(lucky.hasEffect(MobEffects.HUNGER));
        assertEquals(1, lucky.getEffect(MobEffects.POISON).getAmplifier());
        assertFalse(lucky.hasEffect(MobEffects.SLOWNESS));
        assertTrue(lucky.isOnFire());
    }

    private static CraftingInput grid(Item... items) {
        // The grid starts as nine empty slots and the items fill them in row order from the top
        // left; slots not given stay empty.
        List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
        for (int i = 0; i < items.length; i++) stacks.set(i, new ItemStack(items[i]));
        return new CraftingInput(stacks);
    }

    private static ItemStack craft(ServerLevel level, Item flesh) {
        // Arrows and flesh alternate through the first eight slots and the ninth stays empty;
        // orElseThrow fails the test if no recipe matches.
        CraftingInput input = grid(Items.ARROW, flesh, Items.ARROW, flesh, Items.ARROW, flesh, Items.ARROW, flesh);
        return level.getRecipeFor(input).orElseThrow().assemble(input);
    }

    private static Holder<Potion> potion(ItemStack arrows) {
        // The default is null, so a stack without potion contents fails here with a
        // NullPointerException rather than returning null.
        return arrows.getOrDefault(DataComponents.POTION_CONTENTS, (PotionContents) null).potion();
    }

    @Test
    void fourArrowsAndFourFleshCraftWeakTippedArrows() {
        ServerLevel level = level();
        ItemStack slow = craft(level, MvoWorldItems.COLD_ROTTEN_FLESH);
        assertTrue(slow.is(Items.TIPPED_ARROW));
        // The recipe yields four tipped arrows, one for each arrow put in.
        assertEquals(4, slow.getCount());
        assertSame(MvoWorldPotions.WEAK_SLOWNESS, potion(slow));
        MobEffectInstance effect = potion(slow).value().effects()[0];
        assertSame(MobEffects.SLOWNESS, effect.getEffect());
        // The weak slowness effect lasts 900 ticks.
        assertEquals(900, effect.getDuration());
        assertSame(MvoWorldPotions.WEAK_POISON, potion(craft(level, MvoWorldItems.POISON_ROTTEN_FLESH)));
        assertSame(MobEffects.POISON, BuiltInRegistries.POTION.getValue(id("weak_poison")).effects()[0].getEffect());
        // The weak_poison and wither potions are checked only for registration and their first
        // effect; no recipe here makes a wither arrow.
        assertSame(MobEffects.WITHER, BuiltInRegistries.POTION.getValue(id("wither")).effects()[0].getEffect());
    }

    @Test
    void otherGridsMatchNothing() {
        ServerLevel level = level();
        Item cold = MvoWorldItems.COLD_ROTTEN_FLESH, poison = MvoWorldItems.POISON_ROTTEN_FLESH, arrow = Items.ARROW;
        // A grid with mixed flesh fails to match, and so do a ninth vanilla flesh, a missing arrow
        // (seven items ending in cold flesh) and a ninth extra arrow.
        assertTrue(level.getRecipeFor(grid(arrow, cold, arrow, cold, arrow, cold, arrow, poison)).isEmpty());
        assertTrue(level.getRecipeFor(grid(arrow, cold, arrow, cold, arrow, cold, arrow, cold, Items.ROTTEN_FLESH)).isEmpty());
        assertTrue(level.getRecipeFor(grid(arrow, cold, arrow, cold, arrow, cold, cold)).isEmpty());
        assertTrue(level.getRecipeFor(grid(arrow, cold, arrow, cold, arrow, cold, arrow, cold, arrow)).isEmpty());
    }

    @Test
    void plainItemsAreRegisteredAsItems() {
        level();
        for (String name : List.of("undead_armor_trim_smithing_template", "soul_sand_dust", "decayed_bone", "soul_bone_meal"))
            assertEquals(64, BuiltInRegistries.ITEM.getValue(id(name)).properties.maxStackSize);
        ItemStack quiver = new ItemStack(BuiltInRegistries.ITEM.getValue(id("soul_fire_quiver")));
        // The soul fire quiver has 32 durability and does not stack.
        assertEquals(32, quiver.getMaxDamage());
        assertEquals(1, quiver.getItem().properties.maxStackSize);
    }
}
