/*
 * Tests cave zombie helmets that hold one light item and, while worn, place light blocks ahead of
 * the wearer. Each test makes its own named dimension with createLevel, so light blocks from one
 * test cannot show up in another. wearing spawns a player at (0.5, 100, 0.5), loads the light by
 * right-clicking it onto the helmet in a Slot, equips the helmet and ticks once; trail then reads
 * the blocks along +z at y 101. The click tests cover inserting, ejecting, swapping and what
 * happens when the inventory is full.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.selnotro.world.item.CaveZombieHelmetItem;
import net.selnotro.world.item.MvoWorldItems;
import org.junit.jupiter.api.Test;

class HelmetLightTest {

    private static ServerLevel level(String name) {
        DevLauncher.start();
        // The dimension is keyed by the given name under the mvo_world namespace and created with
        // seed 0.
        return DevLauncher.server.createLevel(ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("mvo_world", name)), 0L);
    }

    // Light levels at x=0, y=101 (eye height at y=100), z=1..n; -1 for none.
    private static List<Integer> trail(ServerLevel level, int n) {
        List<Integer> out = new ArrayList<>();
        for (int z = 1; z <= n; z++) {
            var s = level.getBlockState(new BlockPos(0, 101, z));
            // The LEVEL property of a LIGHT block is read; any other block counts as -1.
            out.add(s.is(Blocks.LIGHT) ? s.getValue(LightBlock.LEVEL) : -1);
        }
        return out;
    }

    private static ServerPlayer wearing(ServerLevel level, Item helmet, Item light) {
        ServerPlayer p = new ServerPlayer(level);
        p.setPos(0.5, 100, 0.5);
        level.addFreshEntity(p);
        ItemStack stack = new ItemStack(helmet);
        // An anonymous Slot with an instance initializer puts the helmet in the slot and
        // right-clicks a single light item onto it from the cursor, which inserts the light.
        new Slot() {{ set(stack); click(ClickAction.SECONDARY, p, SlotAccess.of(new ItemStack(light))); }};
        p.setItemSlot(EquipmentSlot.HEAD, stack);
        // One tick lays down the light trail for the helmet that was just equipped.
        level.tick(() -> true);
        return p;
    }

    @Test
    void torchLightsSixBlocksAheadAndFollowsTheLook() {
        ServerLevel level = level("helmet_torch");
        ServerPlayer p = wearing(level, MvoWorldItems.CAVE_ZOMBIE_HELMET, Items.TORCH);
        // A torch gives level 8 in the six blocks z=1..6 ahead of the default facing, which is +z,
        // and nothing at z=7.
        assertEquals(List.of(8, 8, 8, 8, 8, 8, -1), trail(level, 7));
        // Yaw 90 faces -x: after one tick the old +z trail is gone and light appears at (-3, 101,
        // 0).
        p.setYRot(90);
        level.tick(() -> true);
        assertEquals(List.of(-1, -1, -1, -1, -1, -1), trail(level, 6));
        assertTrue(level.getBlockState(new BlockPos(-3, 101, 0)).is(Blocks.LIGHT));
    }

    @Test
    void reinforcedLanternStopsAtAWallAndClearsWhenTakenOff() {
        ServerLevel level = level("helmet_lantern");
        // Stone at z=5 blocks the trail: the soul lantern in the reinforced helmet lights z=1..4
        // at level 12, leaves the stone in place and places nothing past it.
        level.setBlock(new BlockPos(0, 101, 5), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer p = wearing(level, MvoWorldItems.REINFORCED_CAVE_ZOMBIE_HELMET, Items.SOUL_LANTERN);
        assertEquals(List.of(12, 12, 12, 12, -1, -1), trail(level, 6));
        assertTrue(level.getBlockState(new BlockPos(0, 101, 5)).is(Blocks.STONE));
        // Emptying the head slot clears the whole trail within one tick.
        p.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        level.tick(() -> true);
        assertEquals(List.of(-1, -1, -1, -1), trail(level, 4));
    }

    @Test
    void trailIsRemovedWhenThePlayerChangesDimensionOrLogsOut() {
        ServerLevel from = level("helmet_from"), to = level("helmet_to");
        ServerPlayer p = wearing(from, MvoWorldItems.CAVE_ZOMBIE_HELMET, Items.TORCH);
        // The player is moved by hand between the two levels; ticking only the new level must both
        // clear the old trail and lay a new one.
        from.entities.remove(p);
        to.addFreshEntity(p);
        to.tick(() -> true);
        assertEquals(List.of(-1, -1, -1, -1, -1, -1), trail(from, 6));
        assertEquals(List.of(8, 8, 8, 8, 8, 8), trail(to, 6));
        // Discarding the player, as on logout, clears the trail on the next tick.
        p.discard();
        to.tick(() -> true);
        assertEquals(List.of(-1, -1, -1, -1, -1, -1), trail(to, 6));
    }

    @Test
    void ejectingIntoAFullInventoryDropsTheLight() {
        ServerLevel level = level("helmet_full");
        ServerPlayer p = new ServerPlayer(level);
        // add returns false once no space is left, so this loop fills the inventory.
        while (p.getInventory().add(new ItemStack(Items.ROTTEN_FLESH))) {}
        for (Item h : List.of(MvoWorldItems.CAVE_ZOMBIE_HELMET, MvoWorldItems.REINFORCED_CAVE_ZOMBIE_HELMET)) {
            ItemStack helmet = new ItemStack(h);
            // Each helmet gets a torch and is then right-clicked onto an empty slot, which ejects
            // the torch; with no room in the inventory the torch is dropped as an item entity.
            new Slot() {{ set(helmet); click(ClickAction.SECONDARY, p, SlotAccess.of(new ItemStack(Items.TORCH))); }};
            new Slot().click(ClickAction.SECONDARY, p, SlotAccess.of(helmet));
            assertTrue(CaveZombieHelmetItem.getLightItem(helmet).isEmpty());
        }
        // The player was never added to this level, so its only entities are the two dropped
        // torches, one from each helmet.
        assertEquals(List.of(Items.TORCH, Items.TORCH), level.entities.stream().map(e -> ((ItemEntity) e).getItem().getItem()).toList());
    }

    @Test
    void insertsOneLightEjectsItAndRefusesTheRest() {
        ServerPlayer p = new ServerPlayer(level("helmet_click"));
        for (Item h : List.of(MvoWorldItems.CAVE_ZOMBIE_HELMET, MvoWorldItems.REINFORCED_CAVE_ZOMBIE_HELMET)) {
            ItemStack helmet = new ItemStack(h);
            Slot slot = new Slot();
            slot.set(helmet);
            SlotAccess cursor = SlotAccess.of(new ItemStack(Items.TORCH, 3));
            // From a cursor of three torches only one goes in, leaving two on the cursor.
            slot.click(ClickAction.SECONDARY, p, cursor);
            assertEquals(1, CaveZombieHelmetItem.getLightItem(helmet).getCount());
            assertEquals(2, cursor.get().getCount());
            // A full helmet takes no second light: the swap runs.
            slot.click(ClickAction.SECONDARY, p, cursor);
            // The swap puts the helmet on the cursor and the two torches in the slot.
            assertSame(helmet, cursor.get());
            assertEquals(1, CaveZombieHelmetItem.getLightItem(helmet).getCount());
            // Right-clicked onto a slot, the helmet ejects its light.
            slot.click(ClickAction.SECONDARY, p, cursor);
            assertTrue(CaveZombieHelmetItem.getLightItem(helmet).isEmpty());
            // The ejected light does not join the slot's stack, which stays at two.
            assertEquals(2, slot.getItem().getCount());
            // Left-clicks and untagged items: the swap.
            for (ItemStack other : List.of(new ItemStack(Items.LANTERN), new ItemStack(Items.ROTTEN_FLESH))) {
                slot.set(helmet);
                cursor.set(other);
                // A lantern clicked with a left-click and rotten flesh, which is not a light item,
                // with a right-click both just swap places with the helmet and put nothing in it.
                slot.click(other.is(Items.LANTERN) ? ClickAction.PRIMARY : ClickAction.SECONDARY, p, cursor);
                assertSame(other, slot.getItem());
                assertTrue(CaveZombieHelmetItem.getLightItem(helmet).isEmpty());
            }
            // An empty cursor takes the light out.
            slot.set(helmet);
            // A candle is inserted first so that the empty-cursor click that follows has a light
            // to take out.
            cursor.set(new ItemStack(Items.CANDLE));
            slot.click(ClickAction.SECONDARY, p, cursor);
            cursor.set(ItemStack.EMPTY);
            slot.click(ClickAction.SECONDARY, p, cursor);
            assertTrue(CaveZombieHelmetItem.getLightItem(helmet).isEmpty());
            assertSame(helmet, slot.getItem());
        }
        // The lights taken out during the loop end up in the player's inventory, a torch at index
        // 2 and a candle at index 3.
        assertTrue(p.getInventory().getItem(2).is(Items.TORCH) && p.getInventory().getItem(3).is(Items.CANDLE));
    }

    @Test
    void tooltipNamesTheLightAndArmorIsFlat() {
        DevLauncher.start();
        for (Item h : List.of(MvoWorldItems.CAVE_ZOMBIE_HELMET, MvoWorldItems.REINFORCED_CAVE_ZOMBIE_HELMET)) {
            ItemStack helmet = new ItemStack(h);
            List<String> lines = new ArrayList<>();
            // The tooltip is built with null context and flags; it reads "Empty" before the torch
            // is inserted and names the torch afterwards.
            h.appendHoverText(helmet, null, null, c -> lines.add(c.getString()), null);
            // Passing a null player shows that inserting a light works without a player.
            new Slot() {{ set(helmet); click(ClickAction.SECONDARY, null, SlotAccess.of(new ItemStack(Items.TORCH))); }};
            h.appendHoverText(helmet, null, null, c -> lines.add(c.getString()), null);
            assertEquals(List.of("Empty", "Light: " + new ItemStack(Items.TORCH).getHoverName().getString()), lines);
            // The first attribute modifier gives 1 armor for the plain helmet and 3 for the
            // reinforced one, and both have 165 durability.
            double armor = helmet.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, null).modifiers().get(0).modifier().amount();
            assertEquals(h == MvoWorldItems.CAVE_ZOMBIE_HELMET ? 1.0 : 3.0, armor);
            assertEquals(165, helmet.getMaxDamage());
        }
    }
}
