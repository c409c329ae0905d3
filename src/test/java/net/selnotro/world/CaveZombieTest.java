/*
 * Tests the cave zombie and the deep cave zombie on the shared development overworld: equipment
 * shares by depth over many seeded spawns, the blinding hit that is stronger in the dark, smite
 * damage, removal on peaceful, and the deep zombie's spawn floor and attack damage.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.level.block.Blocks;
import net.selnotro.world.entity.CaveZombieEntity;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.item.MvoWorldItems;
import org.junit.jupiter.api.Test;

class CaveZombieTest {
    /**
     * Spawns per depth band; with 400 samples each pick share is allowed a 0.05 margin.
     */
    static final int N = 400;

    /**
     * Creates a spawner zombie centred in block x at height y and z 0 without adding it to the
     * level; callers add it only when it must tick.
     */
    static CaveZombieEntity zombie(ServerLevel level, int x, int y) {
        CaveZombieEntity zombie = MvoWorldEntities.CAVE_ZOMBIE.create(level, EntitySpawnReason.SPAWNER);
        zombie.setPos(x + 0.5, y, 0.5);
        return zombie;
    }

    // Shares of diamond, iron and stone picks per band; helmets, candles and the 0.05 drop chance everywhere.
    @Test
    void equipmentByDepth() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        // A fixed seed makes all 1200 finalizeSpawn rolls repeat on each run.
        level.getRandom().setSeed(67);
        // Each row is a height, then the expected percent of diamond, iron and stone picks; -40
        // and -41 sit either side of the deep boundary, where diamond picks first appear.
        int[][] bands = {{-20, 0, 10, 90}, {-40, 0, 50, 50}, {-41, 10, 50, 40}};
        int helmets = 0, candles = 0, drops = 0;
        for (int[] band : bands) {
            int[] picks = new int[3];
            for (int i = 0; i < N; i++) {
                CaveZombieEntity z = zombie(level, 6700, band[0]);
                z.finalizeSpawn(level, level.getCurrentDifficultyAt(z.blockPosition()), EntitySpawnReason.SPAWNER, null);
                assertFalse(z.isBaby());
                // indexOf gives -1 for any other main-hand item and the array access then throws,
                // so every spawn must hold one of the three picks.
                picks[List.of(Items.DIAMOND_PICKAXE, Items.IRON_PICKAXE, Items.STONE_PICKAXE).indexOf(z.getMainHandItem().getItem())]++;
                ItemStack helmet = z.getItemBySlot(EquipmentSlot.HEAD);
                if (!helmet.isEmpty()) {
                    assertTrue(helmet.is(MvoWorldItems.CAVE_ZOMBIE_HELMET));
                    helmets++;
                    var candle = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)
                            .itemCopyStream().map(ItemStack::getItem).findFirst().orElse(null);
                    if (candle != null) {
                        assertTrue(candle == Items.CANDLE || candle == Items.DYED_CANDLE.pick(DyeColor.WHITE));
                        candles++;
                    }
                }
                // 100 fire damage kills the zombie so its drops can be counted.
                z.hurtServer(level, level.damageSources().onFire(), 100);
                drops += z.drops.size();
            }
            for (int k = 0; k < 3; k++) assertEquals(band[k + 1] / 100.0, picks[k] / (double) N, 0.05, "y " + band[0]);
        }
        // About 60 % of all spawns wear the helmet, and 9 % carry a candle, which is about 15 % of
        // those with helmets.
        assertEquals(0.6, helmets / (3.0 * N), 0.05);
        assertEquals(0.09, candles / (3.0 * N), 0.03);
        // The denominator counts the pick every zombie holds plus each helmet, so this checks a
        // 0.05 drop chance per equipped item.
        assertEquals(0.05, drops / (3.0 * N + helmets), 0.02);
    }

    @Test
    void hitBlindsAndHitsHarderInTheDark() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        // At daytime the stone block two above the zombie at x 6710 shades it, while the one at x
        // 6720 stands under open sky.
        level.setDayTime(1000);
        level.setBlock(new BlockPos(6710, 72, 0), Blocks.STONE.defaultBlockState(), 3);
        for (int x : new int[] {6710, 6720}) {
            Zombie target = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.SPAWNER);
            assertTrue(zombie(level, x, 70).doHurtTarget(level, target));
            assertTrue(target.hasEffect(MobEffects.BLINDNESS));
            // From a 20-health target, the shaded zombie deals 5 damage against 3 in the open, and
            // both hits blind.
            assertEquals(x == 6710 ? 15.0F : 17.0F, target.getHealth());
        }
    }

    @Test
    void smiteAddsDamageOnlyFromALivingDirectAttacker() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        Zombie attacker = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.SPAWNER);
        ItemStack weapon = new ItemStack(Items.IRON_SPEAR);
        weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("smite"))).orElseThrow(), 3);
        attacker.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        CaveZombieEntity hit = zombie(level, 6730, 70), shot = zombie(level, 6730, 70);
        hit.hurtServer(level, level.damageSources().mobAttack(attacker), 4);
        // A melee hit adds smite III's 7.5, that is 2.5 per level, to the base 4, leaving 8.5
        // health.
        assertEquals(20 - 4 - 7.5F, hit.getHealth());
        Arrow arrow = EntityTypes.ARROW.create(level, EntitySpawnReason.SPAWNER);
        shot.hurtServer(level, level.damageSources().arrow(arrow, attacker), 4);
        // An arrow credited to the same attacker deals only the base 4.
        assertEquals(16.0F, shot.getHealth());
    }

    @Test
    void discardedOnPeacefulAtItsDespawnCheck() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        CaveZombieEntity z = zombie(level, 6740, 70);
        level.addFreshEntity(z);
        // One tick at normal difficulty keeps the zombie, so the removal below comes from the
        // difficulty change.
        level.tick(() -> true);
        assertFalse(z.isRemoved());
        level.setDifficulty(Difficulty.PEACEFUL);
        // Difficulty is restored even if ticking throws, so later tests on the shared level run at
        // normal.
        try {
            level.tick(() -> true);
        } finally {
            level.setDifficulty(Difficulty.NORMAL);
        }
        assertTrue(z.isRemoved());
    }

    @Test
    void deepCaveZombieSpawnsOnlyBelowMinus40() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        // Heights -39 to -42: only -41 and -42 are expected to pass, so -40 itself is refused.
        for (int y = -39; y > -43; y--)
            assertEquals(y < -40, SpawnPlacements.checkSpawnRules(MvoWorldEntities.DEEP_CAVE_ZOMBIE, level, EntitySpawnReason.SPAWNER, new BlockPos(0, y, 0), level.getRandom()));
        // Attack damage stays at the vanilla zombie's 3.0.
        assertEquals(3.0, MvoWorldEntities.DEEP_CAVE_ZOMBIE.create(level, EntitySpawnReason.SPAWNER).getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
