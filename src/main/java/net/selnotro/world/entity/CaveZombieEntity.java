/*
 * A zombie variant for caves, covering its spawning, equipment and combat. It may spawn only below
 * Y 0, and after passing the usual monster checks it is forced to adult in finalizeSpawn. It holds
 * a pickaxe whose tier gets better the deeper it stands, and it may wear a cave helmet that
 * sometimes carries a candle as bundle contents. Its hits blind the target and add 2 damage in
 * total darkness. Smite weapons deal it extra damage, and on Peaceful it is discarded instead of
 * going through the normal despawn logic.
 */
package net.selnotro.world.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.selnotro.world.item.MvoWorldItems;

public class CaveZombieEntity extends Zombie {

    public CaveZombieEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    @Override
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        super.populateDefaultEquipmentSlots(random, difficulty);

        // The tier roll uses the zombie's own block Y at the time equipment is filled. For
        // example, at Y -30 the middle band applies: 50% iron and 50% stone.
        int y = this.blockPosition().getY();
        ItemStack pick;
        // Every height from -20 upward falls here: 10% iron and 90% stone.
        if (y >= -20) {
            pick = new ItemStack(random.nextFloat() < 0.1f ? Items.IRON_PICKAXE : Items.STONE_PICKAXE);
        } else if (y >= -40) {
            pick = new ItemStack(random.nextFloat() < 0.5f ? Items.IRON_PICKAXE : Items.STONE_PICKAXE);
        } else {
            // The deepest band uses one roll for three tiers. A roll of 0.05 gives diamond, 0.3
            // gives iron and 0.8 gives stone, so the odds are 10% diamond, 50% iron and 40% stone.
            float roll = random.nextFloat();
            if (roll < 0.1f) {
                pick = new ItemStack(Items.DIAMOND_PICKAXE);
            } else if (roll < 0.6f) {
                pick = new ItemStack(Items.IRON_PICKAXE);
            } else {
                pick = new ItemStack(Items.STONE_PICKAXE);
            }
        }
        this.setItemSlot(EquipmentSlot.MAINHAND, pick);
        // The pickaxe is set as the main-hand item, replacing anything the super call put there,
        // with a 5% drop chance.
        this.setDropChance(EquipmentSlot.MAINHAND, 0.05f);

        // The helmet appears 60% of the time. Only 15% of helmets hold a candle, so about 9% of
        // cave zombies carry one.
        if (random.nextFloat() < 0.6f) {
            ItemStack helmet = new ItemStack(MvoWorldItems.CAVE_ZOMBIE_HELMET);
            if (random.nextFloat() < 0.15f) {
                ItemStack candle = randomCandle(random);
                // The candle is added to a mutable copy of the empty contents and stored on the
                // helmet as the immutable bundle-contents component.
                BundleContents.Mutable mutable = new BundleContents.Mutable(BundleContents.EMPTY);
                mutable.tryInsert(candle);
                helmet.set(DataComponents.BUNDLE_CONTENTS, mutable.toImmutable());
            }
            this.setItemSlot(EquipmentSlot.HEAD, helmet);
            this.setDropChance(EquipmentSlot.HEAD, 0.05f);
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean result = super.doHurtTarget(level, target);
        // The extra effects apply only when the normal attack landed and the target is a living
        // entity.
        if (result && target instanceof LivingEntity living) {
            // This applies Blindness at amplifier 0 for 60 ticks (3 seconds), as non-ambient with
            // visible particles.
            living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, true));
            // Brightness is sampled at the zombie's position, not the target's.
            int lightLevel = level.getMaxLocalRawBrightness(this.blockPosition());
            // The extra 2 damage applies only in full darkness, after the blindness; the hit's
            // hurt cooldown is reset so the smaller second hurt is not ignored.
            if (lightLevel == 0) {
                living.invulnerableTime = 0;
                living.hurt(level.damageSources().mobAttack(this), 2.0f);
            }
        }
        return result;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Only a direct living attacker counts, so the bonus is read from that attacker's
        // main-hand item. Projectiles are not living entities, so they get no bonus here.
        if (source.getDirectEntity() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.getMainHandItem();
            // The Smite key is looked up in the level's enchantment registry on each hit. If it is
            // absent, no bonus is added.
            ResourceKey<Enchantment> smiteKey =
                    ResourceKey.create(Registries.ENCHANTMENT,
                            Identifier.fromNamespaceAndPath("minecraft", "smite"));
            Optional<Holder.Reference<Enchantment>> smiteHolder = level.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .get(smiteKey);
            if (smiteHolder.isPresent()) {
                int smiteLevel = EnchantmentHelper.getItemEnchantmentLevel(smiteHolder.get(), weapon);
                if (smiteLevel > 0) {
                    // Each Smite level adds 2.5 before the normal damage handling runs. For
                    // example, Smite III raises a 7-damage hit to 14.5.
                    amount += smiteLevel * 2.5f;
                }
            }
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason spawnReason, SpawnGroupData spawnGroupData) {
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        // This runs after super, so any baby result from the zombie spawn logic is overridden and
        // every cave zombie spawns as an adult.
        this.setBaby(false);
        return result;
    }

    private static ItemStack randomCandle(RandomSource random) {
        // It gives an even split between a plain candle and the white dyed candle.
        Item candleItem = random.nextFloat() < 0.5f
                ? Items.CANDLE
                : Items.DYED_CANDLE.pick(DyeColor.WHITE);
        return new ItemStack(candleItem);
    }

    public static boolean checkCaveZombieSpawnRules(
            EntityType<CaveZombieEntity> type, ServerLevelAccessor level,
            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Any position at Y 0 or above is rejected before the standard monster spawn checks are
        // consulted.
        if (pos.getY() >= 0) {
            return false;
        }
        return Monster.checkMonsterSpawnRules(type, level, reason, pos, random);
    }

    @Override
    public void checkDespawn() {
        // On a Peaceful server level the zombie is removed outright, without reaching the parent
        // despawn checks.
        if (this.level() instanceof ServerLevel sl && sl.getDifficulty() == Difficulty.PEACEFUL) {
            this.discard();
            return;
        }
        super.checkDespawn();
    }
}
