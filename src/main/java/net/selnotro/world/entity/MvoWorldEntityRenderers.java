/*
 * Runs on the client only and binds each entity type from MvoWorldEntities to a renderer factory,
 * which Fabric calls later with a context when renderers are built. The three plain zombie
 * variants share ZombieVariantRenderer, and its two booleans choose whether an ice layer or a
 * mushroom layer is added. The cave zombies share CaveZombieRenderer but get different scales, and
 * every other type has its own renderer class.
 */
package net.selnotro.world.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.selnotro.world.entity.projectile.SoulArrowRenderer;
import net.selnotro.world.entity.projectile.TideArrowRenderer;
import net.selnotro.world.entity.skeleton.CoralSkeletonRenderer;
import net.selnotro.world.entity.skeleton.NetherSkeletonRenderer;
import net.selnotro.world.entity.skeleton.UnderwaterSkeletonRenderer;

@Environment(EnvType.CLIENT)
public class MvoWorldEntityRenderers {

    public static void register() {
        // The flags are (ice, mushroom): the cold zombie gets only ice, the jungle zombie only
        // mushroom, and the swamp zombie neither.
        EntityRendererRegistry.register(MvoWorldEntities.COLD_ZOMBIE,
                ctx -> new ZombieVariantRenderer(ctx,
                        "textures/entity/zombie/cold_zombie.png", true, false));
        EntityRendererRegistry.register(MvoWorldEntities.JUNGLE_ZOMBIE,
                ctx -> new ZombieVariantRenderer(ctx,
                        "textures/entity/zombie/jungle_zombie.png", false, true));
        EntityRendererRegistry.register(MvoWorldEntities.SWAMP_ZOMBIE,
                ctx -> new ZombieVariantRenderer(ctx,
                        "textures/entity/zombie/swamp_zombie.png", false, false));
        // A new renderer is built per factory call, so setting the scale here affects only the
        // cave zombie; 1.2 draws it 20% larger.
        EntityRendererRegistry.register(MvoWorldEntities.CAVE_ZOMBIE,
                ctx -> {
                    var r = new CaveZombieRenderer(ctx);
                    r.setScale(1.2f);
                    return r;
                });
        // Same renderer class as the cave zombie, but scaled by 1.15 instead of 1.2, so the two
        // stay separate instances.
        EntityRendererRegistry.register(MvoWorldEntities.DEEP_CAVE_ZOMBIE,
                ctx -> {
                    var r = new CaveZombieRenderer(ctx);
                    r.setScale(1.15f);
                    return r;
                });
        EntityRendererRegistry.register(MvoWorldEntities.COLD_ZOMBIE_HORSE,
                ctx -> new ColdZombieHorseRenderer(ctx));
        EntityRendererRegistry.register(MvoWorldEntities.NETHER_SKELETON,
                ctx -> new NetherSkeletonRenderer(ctx));
        EntityRendererRegistry.register(MvoWorldEntities.UNDERWATER_SKELETON,
                ctx -> new UnderwaterSkeletonRenderer(ctx));
        EntityRendererRegistry.register(MvoWorldEntities.CORAL_SKELETON,
                ctx -> new CoralSkeletonRenderer(ctx));
        // The soul arrow draws nothing; SoulArrowRenderer is the mod's own invisible arrow renderer.
        EntityRendererRegistry.register(MvoWorldEntities.SOUL_ARROW,
                ctx -> new SoulArrowRenderer(ctx));
        EntityRendererRegistry.register(MvoWorldEntities.TIDE_ARROW,
                ctx -> new TideArrowRenderer(ctx));
    }
}
