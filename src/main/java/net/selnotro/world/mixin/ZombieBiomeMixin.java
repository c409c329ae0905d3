/*
 * Shapes where the mod's zombies appear and what comes with them, by hooking Mob. Natural spawns
 * of vanilla zombies are refused in biomes whose key path looks cold, jungle or swamp. After a
 * natural spawn of a cold, jungle, swamp or cave zombie, one roll may start a pack around it; a
 * cold zombie separately may be given a horse and spear. Both follow-ups run on the server's task
 * queue rather than inside finalizeSpawn.
 */
package net.selnotro.world.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.selnotro.world.entity.CaveZombieEntity;
import net.selnotro.world.entity.ColdZombieEntity;
import net.selnotro.world.entity.ColdZombieHorseEntity;
import net.selnotro.world.entity.JungleZombieEntity;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.entity.SwampZombieEntity;
import net.selnotro.world.pack.ZombiePackSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class ZombieBiomeMixin {

    /**
     * Verhindert vanilla-Zombie-Spawn in Kalt-Biomen, Dschungel-Biomen und Sumpf-Biomen.
     * Wenn ein neuer Zombie-Variant hinzugefügt wird, muss die entsprechende
     * Biom-Erkennung hier ergänzt werden.
     */
    @Inject(
            method = "checkMobSpawnRules",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void mvo$suppressVanillaZombieInVariantBiomes(
            EntityType<?> type,
            LevelAccessor level,
            EntitySpawnReason spawnReason,
            BlockPos pos,
            RandomSource random,
            CallbackInfoReturnable<Boolean> cir) {

        // Only natural spawns of the vanilla zombie type are judged; every other type or spawn
        // reason returns without touching the result, so vanilla rules decide.
        if (type != EntityTypes.ZOMBIE) return;
        if (spawnReason != EntitySpawnReason.NATURAL) return;

        Holder<Biome> biome = level.getBiome(pos);
        // A biome without a registry key falls back to a path that contains none of the words
        // below and does not equal grove, so it never blocks a spawn.
        String path = biome.unwrapKey()
                .map(k -> k.identifier().getPath())
                .orElse("");

        // Matches by substring of the biome path, so any biome whose name has these words counts,
        // "frozen" already covering "frozen_ocean"; "grove" must be the whole path.
        boolean isCold = path.contains("frozen_ocean")
                || path.contains("snowy")
                || path.contains("frozen")
                || path.equals("grove")
                || path.contains("ice");

        boolean isJungle = path.contains("jungle");

        boolean isSwamp = path.contains("swamp");

        // For example a path of snowy_plains sets isCold and the spawn is refused with false;
        // plains matches nothing and vanilla rules go on.
        if (isCold || isJungle || isSwamp) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "finalizeSpawn", at = @At("RETURN"))
    private void mvo$trySpawnPack(
            ServerLevelAccessor levelAccessor,
            DifficultyInstance difficulty,
            EntitySpawnReason reason,
            SpawnGroupData data,
            CallbackInfoReturnable<SpawnGroupData> cir) {

        Object self = this;
        // The hook runs for every mob's finalizeSpawn, so anything but the four zombie variants
        // leaves at once.
        if (!(self instanceof ColdZombieEntity)
                && !(self instanceof JungleZombieEntity)
                && !(self instanceof SwampZombieEntity)
                && !(self instanceof CaveZombieEntity)) return;
        if (reason != EntitySpawnReason.NATURAL) return;
        // Packs need a full ServerLevel for its random source and server task queue, so other
        // level accessors are skipped.
        if (!(levelAccessor instanceof ServerLevel level)) return;
        Zombie zombie = (Zombie) self;

        // Keine Pakete für Führer-Zombies eines Pakets
        if (ZombiePackSpawner.LEADER_IDS.contains(zombie.getUUID())) return;

        // 15 % Chance auf ein Paket
        if (level.getRandom().nextFloat() > 0.15F) return;

        // Captured now so the deferred task spawns the pack with this zombie's own variant type.
        EntityType<? extends Zombie> variantType = (EntityType<? extends Zombie>) zombie.getType();
        // Verzögert ausführen, damit der Zombie bereits gespawnt ist
        level.getServer().execute(() -> {
            // By the time the queued task runs the zombie may have died, and then no pack is
            // spawned.
            if (!zombie.isAlive()) return;
            ZombiePackSpawner.spawnPack(level, zombie, variantType);
        });
    }

    @Inject(method = "finalizeSpawn", at = @At("RETURN"))
    private void mvo$trySpawnColdHorseman(
            ServerLevelAccessor levelAccessor,
            DifficultyInstance difficulty,
            EntitySpawnReason reason,
            SpawnGroupData data,
            CallbackInfoReturnable<SpawnGroupData> cir) {

        Object self = this;
        // Runs independently of the pack hook, so a naturally spawned cold zombie can end up with
        // both a pack and a horse.
        if (!(self instanceof ColdZombieEntity rider)) return;
        if (reason != EntitySpawnReason.NATURAL) return;
        if (!(levelAccessor instanceof ServerLevel level)) return;

        // 5 % Chance
        if (level.getRandom().nextFloat() > 0.05F) return;

        // Nur nachts oder bei Regen
        if (level.getSkyDarken() < 4) return;

        // Nur in Kalt-Biomen
        Holder<Biome> biome = level.getBiome(rider.blockPosition());
        String path = biome.unwrapKey().map(k -> k.identifier().getPath()).orElse("");
        // Same cold test as the spawn filter; frozen_ocean is already covered by frozen.
        boolean isCold = path.contains("frozen") || path.contains("snowy") || path.equals("grove") || path.contains("ice");
        if (!isCold) return;

        level.getServer().execute(() -> {
            if (!rider.isAlive()) return;
            // Spawn Pferd
            ColdZombieHorseEntity horse = MvoWorldEntities.COLD_ZOMBIE_HORSE.create(level, EntitySpawnReason.TRIGGERED);
            // create can return null, in which case the rider stays on foot.
            if (horse == null) return;
            horse.setPos(rider.getX(), rider.getY(), rider.getZ());
            // The horse is finalized with a TRIGGERED reason, so the natural-only hooks in this
            // class skip it.
            horse.finalizeSpawn(level, level.getCurrentDifficultyAt(rider.blockPosition()), EntitySpawnReason.TRIGGERED, null);
            horse.setTamed(true);
            level.addFreshEntity(horse);

            // Reiter aufs Pferd: Zombie leicht absenken und aufsteigen
            rider.setPos(rider.getX(), rider.getY() - 1.0, rider.getZ());
            rider.startRiding(horse);
            rider.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SPEAR));
        });
    }
}
