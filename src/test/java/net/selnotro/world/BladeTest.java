/*
 * Tests the mod's effect blades and the echostone against the development overworld. Each hit is
 * made repeatable by seeding the level random right before the attack, so a given seed fixes
 * whether the on-hit effect lands. Helpers build enchanted blades, look up the mod's enchantments
 * in the level registries, and read an item's tooltip back as plain strings.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.selnotro.world.item.MvoWorldItems;
import org.junit.jupiter.api.Test;

class BladeTest {

    /**
     * Starts the development launcher and returns its overworld; every test here calls this, so
     * they all work on the same level.
     */
    private static ServerLevel level() {
        DevLauncher.start();
        return DevLauncher.overworld;
    }

    /**
     * A level of zero leaves that enchantment off, so blade(level, item, 0, 0) is a bare blade.
     */
    private static ItemStack blade(ServerLevel level, Item item, int affliction, int potency) {
        ItemStack stack = new ItemStack(item);
        if (affliction > 0) stack.enchant(enchantment(level, "affliction"), affliction);
        if (potency > 0) stack.enchant(enchantment(level, "potency"), potency);
        return stack;
    }

    /**
     * Looks up a mvo_world enchantment by name; orElseThrow makes the test fail at once if the
     * registry lacks it.
     */
    private static Holder<Enchantment> enchantment(ServerLevel level, String name) {
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("mvo_world", name))).orElseThrow();
    }

    // One hit with the seeded level random; returns the zombie hit.
    private static Zombie hit(ServerLevel level, ItemStack stack, long seed) {
        // A fresh player and target for each hit, so health, effects and held items never carry
        // over; the zombie is never added to the level.
        ServerPlayer player = new ServerPlayer(level);
        Zombie zombie = new Zombie(EntityTypes.ZOMBIE, level);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        level.getRandom().setSeed(seed);
        player.attack(zombie);
        return zombie;
    }

    @Test
    void venomHitPoisonsDamagesAndCostsOneDurability() {
        ServerLevel level = level();
        ItemStack stack = blade(level, MvoWorldItems.VENOM_BLADE, 0, 0);
        Zombie zombie = hit(level, stack, 4096); // roll 0.098 < 0.25
        assertEquals(13.0f, zombie.getHealth()); // 1 + 6 damage
        MobEffectInstance poison = zombie.getEffect(MobEffects.POISON);
        assertEquals(100, poison.getDuration());
        assertEquals(0, poison.getAmplifier());
        // A landing hit wears the blade by exactly one point.
        assertEquals(1, stack.getDamageValue());
        Zombie decayed = hit(level, blade(level, MvoWorldItems.DECAY_BLADE, 0, 0), 4096);
        // The same seed makes the decay blade land too; it takes 8 health, and the test only
        // bounds the wither length to 60 through 180 ticks.
        assertEquals(12.0f, decayed.getHealth());
        int wither = decayed.getEffect(MobEffects.WITHER).getDuration();
        assertTrue(wither >= 60 && wither <= 180, "wither " + wither);
    }

    @Test
    void afflictionRaisesTheChanceAndPotencyTheAmplifier() {
        ServerLevel level = level();
        // Roll 0.281: misses at 25 %, lands at 40 % (affliction I).
        assertNull(hit(level, blade(level, MvoWorldItems.GLACIAL_BLADE, 0, 0), 6144).getEffect(MobEffects.SLOWNESS));
        MobEffectInstance slow = hit(level, blade(level, MvoWorldItems.GLACIAL_BLADE, 1, 1), 6144).getEffect(MobEffects.SLOWNESS);
        assertEquals(100, slow.getDuration());
        assertEquals(1, slow.getAmplifier());
        // Potency alone leaves the chance at 25 %, so roll 0.281 still misses.
        assertFalse(hit(level, blade(level, MvoWorldItems.VENOM_BLADE, 0, 1), 6144).hasEffect(MobEffects.POISON));
    }

    @Test
    void tooltipNamesTheEffectAndChance() {
        ServerLevel level = level();
        assertEquals(List.of("\u00A7aApplies Poison on hit", "\u00A7725% chance"),
                tooltip(blade(level, MvoWorldItems.VENOM_BLADE, 0, 0), level::registryAccess));
        ItemStack decay = blade(level, MvoWorldItems.DECAY_BLADE, 2, 3);
        // Affliction II shows 55 %, that is 25 % plus 15 per level, which also gives the 40 % of
        // affliction I.
        assertEquals(List.of("\u00A78Applies Wither II on hit", "\u00A7755% chance"), tooltip(decay, level::registryAccess));
        // Without registries (no world yet) the enchantments read as level 0.
        assertEquals(List.of("\u00A78Applies Wither on hit", "\u00A7725% chance"), tooltip(decay, () -> null));
    }

    /**
     * Collects each tooltip line as a string, passing null for the remaining two arguments.
     */
    private static List<String> tooltip(ItemStack stack, Item.TooltipContext ctx) {
        List<String> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, ctx, null, c -> lines.add(c.getString()), null);
        return lines;
    }

    @Test
    void echostonePulseRevealsOthersThenCoolsDown() {
        ServerLevel level = level();
        ServerPlayer player = new ServerPlayer(level);
        // Placed at x 5000, away from the x 6700 to 6740 used in CaveZombieTest.
        player.setPos(5000, 64, 0);
        level.addFreshEntity(player);
        // Near is 20 off on x; corner is 20 off on every axis, about 34.6 blocks in a straight
        // line; far is 30 off on x. Corner glowing while far does not shows the reveal area is a
        // box, not a sphere around the player.
        Zombie near = zombie(level, 5020, 64, 0), corner = zombie(level, 4980, 84, 20), far = zombie(level, 5030, 64, 0);
        ItemStack stone = new ItemStack(MvoWorldItems.ECHOSTONE);
        player.setItemSlot(EquipmentSlot.MAINHAND, stone);

        assertEquals(InteractionResult.SUCCESS, stone.getItem().use(level, player, InteractionHand.MAIN_HAND));
        assertEquals(100, near.getEffect(MobEffects.GLOWING).getDuration());
        assertTrue(corner.hasEffect(MobEffects.GLOWING));
        assertFalse(far.hasEffect(MobEffects.GLOWING));
        assertFalse(player.hasEffect(MobEffects.GLOWING));
        // Only near and corner are counted; the user is left out.
        assertEquals("The echo reveals 2 creatures", player.systemMessages.get(0).getString());
        assertEquals(1, stone.getDamageValue());

        // A second use during the cooldown fails without wearing the stone or sending another
        // message.
        assertEquals(InteractionResult.FAIL, stone.getItem().use(level, player, InteractionHand.MAIN_HAND));
        assertEquals(1, stone.getDamageValue());
        assertEquals(1, player.systemMessages.size());
        // After 199 ticks the cooldown still runs and the 200th tick ends it, so it lasts exactly
        // 200 ticks.
        for (int i = 0; i < 199; i++) player.tick();
        assertTrue(player.getCooldowns().isOnCooldown(stone));
        player.tick();
        assertEquals(InteractionResult.SUCCESS, stone.getItem().use(level, player, InteractionHand.MAIN_HAND));
        assertEquals(2, stone.getDamageValue());
        // Removes the added entities so the shared overworld holds none of them for later tests.
        List.of(player, near, corner, far).forEach(e -> e.discard());
    }

    /**
     * Unlike the targets in hit, this zombie is added to the level, so the echostone pulse can
     * find it.
     */
    private static Zombie zombie(ServerLevel level, double x, double y, double z) {
        Zombie zombie = new Zombie(EntityTypes.ZOMBIE, level);
        zombie.setPos(x, y, z);
        level.addFreshEntity(zombie);
        return zombie;
    }
}
