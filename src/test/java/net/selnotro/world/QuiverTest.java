/*
 * Tests tide arrows and the soul fire quiver. With the quiver in a player's offhand, bow and
 * crossbow shots become soul arrows, each shot wears the quiver by one point, and no arrows are
 * used from the inventory. added captures the entities an action spawns by comparing the
 * overworld's entity list before and after; player sets up a player holding a bow, with a given
 * offhand item and ammo; hit places a skeleton target ahead and ticks the arrow until it lands.
 * Players and targets share the column x=2112.5, and default-facing shots travel toward +z.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.selnotro.world.entity.projectile.SoulArrowEntity;
import net.selnotro.world.entity.projectile.TideArrowEntity;
import net.selnotro.world.item.MvoWorldItems;
import org.junit.jupiter.api.Test;

class QuiverTest {

    private static ServerPlayer player(ItemStack offhand, ItemStack ammo) {
        ServerPlayer p = new ServerPlayer(DevLauncher.overworld);
        // Shots from this spot fly along +z toward targets placed at z 5.5 and 13.5.
        p.setPos(2112.5, 100, 0.5);
        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        p.setItemSlot(EquipmentSlot.OFFHAND, offhand);
        p.getInventory().add(ammo);
        return p;
    }

    private static List<Entity> added(Runnable action) {
        List<Entity> all = DevLauncher.overworld.entities;
        int before = all.size();
        action.run();
        // The action is expected only to append entities; the copy keeps the result from changing
        // if more entities are added later.
        return List.copyOf(all.subList(before, all.size()));
    }

    // Releases the bow after a draw of the given ticks.
    private static List<Entity> release(ServerPlayer p, int draw) {
        ItemStack bow = p.getMainHandItem();
        // releaseUsing takes the remaining use time, so the full duration minus draw means the bow
        // was held for draw ticks, e.g. 20 for a full draw.
        return added(() -> ((BowItem) Items.BOW).releaseUsing(bow, DevLauncher.overworld, p, bow.getUseDuration(p) - draw));
    }

    private static List<Entity> fireCrossbow(LivingEntity shooter, ItemStack crossbow) {
        // The shot uses velocity 1.6 and inaccuracy 1.0 with no target.
        return added(() -> ((CrossbowItem) Items.CROSSBOW).performShooting(DevLauncher.overworld, shooter, InteractionHand.MAIN_HAND, crossbow, 1.6F, 1.0F, null));
    }

    private static LivingEntity hit(Entity arrow, double z) {
        Skeleton target = EntityTypes.SKELETON.create(DevLauncher.overworld, EntitySpawnReason.NATURAL);
        target.setPos(2112.5, 100, z);
        DevLauncher.overworld.addFreshEntity(target);
        // The arrow gets at most 20 ticks to hit; it must be removed by then, or the test fails.
        for (int i = 0; i < 20 && !arrow.isRemoved(); i++) arrow.tick();
        assertTrue(arrow.isRemoved(), "arrow hit");
        return target;
    }

    @Test
    void tideArrowItemsArmTheirArrowsFromBowAndDispenser() {
        DevLauncher.start();
        ItemStack ammo = new ItemStack(MvoWorldItems.TUBE_TIDE_ARROW, 2);
        // A full draw with two tube tide arrows fires one TideArrowEntity, leaves one arrow, and
        // gives the skeleton at z 5.5 Slowness II.
        Entity shot = release(player(ItemStack.EMPTY, ammo), 20).get(0);
        assertInstanceOf(TideArrowEntity.class, shot);
        assertEquals(1, ammo.getCount());
        assertEquals(1, hit(shot, 5.5).getEffect(MobEffects.SLOWNESS).getAmplifier());

        // The dispenser at z 10 faces south, toward +z, at the target at 13.5; a dispensed arrow
        // can be picked up, and the brain tide arrow's nausea lasts 200 ticks.
        Entity dispensed = ProjectileItem.dispense(DevLauncher.overworld, new BlockPos(2112, 100, 10), Direction.SOUTH,
                new ItemStack(MvoWorldItems.BRAIN_TIDE_ARROW));
        assertEquals(AbstractArrow.Pickup.ALLOWED, ((AbstractArrow) dispensed).pickup);
        assertEquals(200, hit(dispensed, 13.5).getEffect(MobEffects.NAUSEA).getDuration());
    }

    @Test
    void bowWithQuiverFiresSoulArrows() {
        DevLauncher.start();
        ItemStack quiver = new ItemStack(MvoWorldItems.SOUL_FIRE_QUIVER);
        ItemStack ammo = new ItemStack(Items.ARROW, 5);
        ServerPlayer p = player(quiver, ammo);

        // A one-tick draw fires nothing and leaves the quiver unworn.
        assertTrue(release(p, 1).isEmpty(), "a one-tick draw fires nothing");
        assertEquals(0, quiver.getDamageValue());

        List<Entity> half = release(p, 10);
        // The soul arrow takes the place of the normal arrow, so the shot adds exactly one entity.
        assertEquals(1, half.size(), "no vanilla arrow besides");
        SoulArrowEntity arrow = (SoulArrowEntity) half.get(0);
        assertFalse(arrow.isCritArrow());
        // A half draw gives a speed of about 1.5 and no critical hit; a full draw further down
        // gives a crit.
        assertEquals(1.5, arrow.getDeltaMovement().length(), 0.05);
        assertEquals(1, quiver.getDamageValue());
        assertEquals(5, ammo.getCount(), "ammo is not used up");
        // The last item recorded by the USING_ITEM trigger must be the quiver stack itself.
        List<ItemStack> triggered = CriteriaTriggers.USING_ITEM.triggered;
        assertSame(quiver, triggered.get(triggered.size() - 1));

        assertTrue(((SoulArrowEntity) release(p, 20).get(0)).isCritArrow());
        assertEquals(2, quiver.getDamageValue());
        // In creative (instabuild) the quiver still fires soul arrows but takes no wear.
        p.getAbilities().instabuild = true;
        assertInstanceOf(SoulArrowEntity.class, release(p, 20).get(0));
        assertEquals(2, quiver.getDamageValue(), "creative spares the quiver");
    }

    @Test
    void bowWithoutQuiverOrWithWornOutQuiverIsUnchanged() {
        DevLauncher.start();
        ItemStack ammo = new ItemStack(Items.ARROW, 5);
        ServerPlayer p = player(ItemStack.EMPTY, ammo);
        // With no quiver the bow fires a vanilla arrow and uses ammo, taking the count from 5 to
        // 4.
        assertFalse(release(p, 20).get(0) instanceof SoulArrowEntity);
        assertEquals(4, ammo.getCount());

        ItemStack worn = new ItemStack(MvoWorldItems.SOUL_FIRE_QUIVER);
        // A quiver at its maximum damage counts as worn out: the shot is vanilla, ammo goes from 4
        // to 3, and the damage stays at the maximum.
        worn.setDamageValue(worn.getMaxDamage());
        p.setItemSlot(EquipmentSlot.OFFHAND, worn);
        assertFalse(release(p, 20).get(0) instanceof SoulArrowEntity);
        assertEquals(3, ammo.getCount());
        assertEquals(worn.getMaxDamage(), worn.getDamageValue());
    }

    @Test
    void crossbowWithQuiverFiresOneCriticalSoulArrow() {
        DevLauncher.start();
        ItemStack quiver = new ItemStack(MvoWorldItems.SOUL_FIRE_QUIVER);
        ItemStack crossbow = new ItemStack(Items.CROSSBOW);
        // The crossbow is charged with one arrow, and the copy made next keeps that charge for the
        // mob's shot later on.
        crossbow.set(DataComponents.CHARGED_PROJECTILES, new ChargedProjectiles(List.of(new ItemStack(Items.ARROW))));
        ItemStack loaded = crossbow.copyWithCount(1);
        // The player has no ammo, yet the crossbow fires exactly one critical soul arrow at a
        // speed of about 3.0, its charge is cleared, and the quiver takes one point of wear.
        List<Entity> shots = fireCrossbow(player(quiver, ItemStack.EMPTY), crossbow);
        assertEquals(1, shots.size());
        SoulArrowEntity arrow = (SoulArrowEntity) shots.get(0);
        assertTrue(arrow.isCritArrow());
        assertEquals(3.0, arrow.getDeltaMovement().length(), 0.1);
        assertNull(crossbow.getOrDefault(DataComponents.CHARGED_PROJECTILES, null));
        assertEquals(1, quiver.getDamageValue());

        Skeleton mob = EntityTypes.SKELETON.create(DevLauncher.overworld, EntitySpawnReason.NATURAL);
        // A skeleton with the same quiver in its offhand fires a normal arrow, and the quiver's
        // damage stays at 1.
        mob.setItemSlot(EquipmentSlot.OFFHAND, quiver);
        assertFalse(fireCrossbow(mob, loaded).get(0) instanceof SoulArrowEntity, "a mob shoots as usual");
        assertEquals(1, quiver.getDamageValue());
    }
}
