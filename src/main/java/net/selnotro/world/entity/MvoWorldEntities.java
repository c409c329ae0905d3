/*
 * Creates one EntityType per custom mob or arrow as static fields, each built with a registry key
 * from rk in the "mvo_world" namespace, and register() then puts each of them into the built-in
 * entity type registry. The fields are filled when the class loads, so they already exist by the
 * time register() runs. The name given to rk in a field and the name given to reg for the same
 * field are separate string literals and must be kept identical.
 */
package net.selnotro.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.selnotro.world.entity.projectile.SoulArrowEntity;
import net.selnotro.world.entity.projectile.TideArrowEntity;
import net.selnotro.world.entity.skeleton.CoralSkeletonEntity;
import net.selnotro.world.entity.skeleton.NetherSkeletonEntity;
import net.selnotro.world.entity.skeleton.UnderwaterSkeletonEntity;

public class MvoWorldEntities {

    // 冷寒僵尸
    public static final EntityType<ColdZombieEntity> COLD_ZOMBIE =
            EntityType.Builder.of(ColdZombieEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .notInPeaceful()
                    .build(rk("cold_zombie"));

    // 雨林僵尸
    public static final EntityType<JungleZombieEntity> JUNGLE_ZOMBIE =
            EntityType.Builder.of(JungleZombieEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .notInPeaceful()
                    .build(rk("jungle_zombie"));

    // 沼泽僵尸
    public static final EntityType<SwampZombieEntity> SWAMP_ZOMBIE =
            EntityType.Builder.of(SwampZombieEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .notInPeaceful()
                    .build(rk("swamp_zombie"));

    // 洞穴僵尸
    public static final EntityType<CaveZombieEntity> CAVE_ZOMBIE =
            EntityType.Builder.of(CaveZombieEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .notInPeaceful()
                    .build(rk("cave_zombie"));

    // 深邃洞穴僵尸
    public static final EntityType<DeepCaveZombieEntity> DEEP_CAVE_ZOMBIE =
            EntityType.Builder.of(DeepCaveZombieEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .notInPeaceful()
                    .build(rk("deep_cave_zombie"));

    // 冷寒僵尸马
    public static final EntityType<ColdZombieHorseEntity> COLD_ZOMBIE_HORSE =
            EntityType.Builder.of(ColdZombieHorseEntity::new, MobCategory.MONSTER)
                    .sized(1.4F, 1.6F)
                    .notInPeaceful()
                    .build(rk("cold_zombie_horse"));

    // 下界骷髅
    public static final EntityType<NetherSkeletonEntity> NETHER_SKELETON =
            EntityType.Builder.of(NetherSkeletonEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.99F)
                    .notInPeaceful()
                    .build(rk("nether_skeleton"));

    // 海底骷髅
    public static final EntityType<UnderwaterSkeletonEntity> UNDERWATER_SKELETON =
            EntityType.Builder.of(UnderwaterSkeletonEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.99F)
                    .notInPeaceful()
                    .build(rk("underwater_skeleton"));

    /**
     * Skeletons use a height of 1.99 rather than 1.95, which matches the vanilla skeleton hitbox.
     */
    public static final EntityType<CoralSkeletonEntity> CORAL_SKELETON =
            EntityType.Builder.of(CoralSkeletonEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.99F)
                    .notInPeaceful()
                    .build(rk("coral_skeleton"));

    /**
     * Arrows go in MobCategory.MISC and skip notInPeaceful, so they can exist on any difficulty;
     * they use a 0.5 by 0.5 box.
     */
    public static final EntityType<SoulArrowEntity> SOUL_ARROW =
            EntityType.Builder.<SoulArrowEntity>of(SoulArrowEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .build(rk("soul_arrow"));

    public static final EntityType<TideArrowEntity> TIDE_ARROW =
            EntityType.Builder.<TideArrowEntity>of(TideArrowEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .build(rk("tide_arrow"));

    /**
     * Builds a key that lives under the entity type registry, so build() records the same id that
     * reg() will later register under.
     */
    private static ResourceKey<EntityType<?>> rk(String name) {
        return ResourceKey.create(BuiltInRegistries.ENTITY_TYPE.key(),
                Identifier.fromNamespaceAndPath("mvo_world", name));
    }

    /**
     * Registers all eleven types in a single pass; each name here pairs with the rk name of that
     * field.
     */
    public static void register() {
        reg("cold_zombie", COLD_ZOMBIE);
        reg("jungle_zombie", JUNGLE_ZOMBIE);
        reg("swamp_zombie", SWAMP_ZOMBIE);
        reg("cave_zombie", CAVE_ZOMBIE);
        reg("deep_cave_zombie", DEEP_CAVE_ZOMBIE);
        reg("cold_zombie_horse", COLD_ZOMBIE_HORSE);
        reg("nether_skeleton", NETHER_SKELETON);
        reg("underwater_skeleton", UNDERWATER_SKELETON);
        reg("coral_skeleton", CORAL_SKELETON);
        reg("soul_arrow", SOUL_ARROW);
        reg("tide_arrow", TIDE_ARROW);
    }

    /**
     * The bound T extends Entity lets one helper accept every typed EntityType field without
     * casts.
     */
    private static <T extends Entity> void reg(String name, EntityType<T> type) {
        Registry.register(BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("mvo_world", name), type);
    }
}
