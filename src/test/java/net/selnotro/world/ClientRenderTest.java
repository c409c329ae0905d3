/*
 * Checks how the mod's entities render: each test spawns entities in the dev overworld, runs them
 * through their registered renderer into a fresh SubmitNodeCollector, and inspects the recorded
 * submissions. make creates an entity, draw renders it and returns the submissions, and textures
 * reduces those to texture strings that tests compare with paths built by tex. Tests read index 0
 * as the body and later indices as layers, so layer checks start at index 1. quiver evaluates the
 * mod's has_offhand_quiver item-model condition for a given holder.
 */
package net.selnotro.world;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.selnotro.world.entity.MvoWorldEntities.*;
import static net.selnotro.world.item.MvoWorldItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.SkullBlockRenderState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.item.properties.conditional.*;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.selnotro.world.client.MvoPoweredState;
import net.selnotro.world.entity.ZombieVariantRenderer;
import net.selnotro.world.entity.projectile.SoulArrowRenderer;
import net.selnotro.world.entity.skeleton.CoralSkeletonEntity;
import org.junit.jupiter.api.Test;

class ClientRenderTest {

    private static <T extends Entity> T make(EntityType<T> type) {
        // The launcher is started here so that any test can call make first; entities spawn with
        // the NATURAL reason in the shared overworld.
        DevLauncher.start();
        return type.create(DevLauncher.overworld, EntitySpawnReason.NATURAL);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<SubmitNodeCollector.Submission> draw(Entity e, PoseStack pose) {
        // Types with no entry in renderers fall back to playerRenderers, which is how a
        // ServerPlayer wearer resolves; getOrDefault evaluates that fallback lookup even when the
        // first map has a hit.
        EntityRenderer r = DevLauncher.renderers.getOrDefault(e.getType(), DevLauncher.playerRenderers.get(e.getType()));
        SubmitNodeCollector c = new SubmitNodeCollector();
        // extract builds the render state from the entity, then submit records draw calls into the
        // collector; a blank camera state is enough for these checks.
        r.submit(r.extract(e), pose, c, new CameraRenderState());
        return c.submissions;
    }

    private static List<String> textures(Entity e) {
        // A RenderType carries its texture, so it is unwrapped; any other texture object is
        // stringified as is, and String.valueOf turns a null into "null" rather than throwing.
        return draw(e, new PoseStack()).stream().map(s -> String.valueOf(s.texture() instanceof RenderType t ? t.texture() : s.texture())).toList();
    }

    private static String tex(String path) {
        // For example, tex("zombie/cold_zombie") gives
        // "mvo_world:textures/entity/zombie/cold_zombie.png".
        return "mvo_world:textures/entity/" + path + ".png";
    }

    private static boolean quiver(LivingEntity holder) {
        // The condition is looked up by id and evaluated with an empty stack, a null level and
        // seed 0, so the tests below vary only the holder.
        return ((ConditionalItemModelProperty) ConditionalItemModelProperties.byId(Identifier.fromNamespaceAndPath("mvo_world",
                "has_offhand_quiver")).value()).get(ItemStack.EMPTY, null, holder, 0, ItemDisplayContext.NONE);
    }

    @Test
    void everyModEntityHasARenderer() {
        DevLauncher.start();
        // Every entity type in the mod namespace must have a renderer; the id is the failure
        // message, so a miss names the entity.
        for (Identifier id : BuiltInRegistries.ENTITY_TYPE.keySet())
            if (id.getNamespace().equals("mvo_world"))
                assertNotNull(DevLauncher.renderers.get(BuiltInRegistries.ENTITY_TYPE.getValue(id)), id.toString());
        assertInstanceOf(SoulArrowRenderer.class, DevLauncher.renderers.get(SOUL_ARROW));
        // Guards that SkullBlockRenderState implements MvoPoweredState.
        assertInstanceOf(MvoPoweredState.class, new SkullBlockRenderState());
    }

    @Test
    void variantTexturesAndCaveZombieScale() {
        assertEquals(tex("zombie/cold_zombie"), textures(make(COLD_ZOMBIE)).get(0));
        assertEquals(tex("zombie/jungle_zombie"), textures(make(JUNGLE_ZOMBIE)).get(0));
        assertEquals(tex("zombie/swamp_zombie"), textures(make(SWAMP_ZOMBIE)).get(0));
        assertEquals(tex("cold_zombie_horse"), textures(make(COLD_ZOMBIE_HORSE)).get(0));
        assertEquals(tex("projectiles/tide_arrow"), textures(make(TIDE_ARROW)).get(0));
        // Each zombie gets its own pose stack so that the scale its renderer applies can be read
        // back afterwards.
        PoseStack cave = new PoseStack(), deep = new PoseStack();
        // The cave zombie reuses the vanilla zombie texture and differs only in scale: 1.2 on X
        // for the cave zombie, 1.15 on Y for the deep one.
        assertEquals("minecraft:textures/entity/zombie/zombie.png", draw(make(CAVE_ZOMBIE), cave).get(0).texture().toString());
        draw(make(DEEP_CAVE_ZOMBIE), deep);
        assertEquals(1.2F, cave.scaleX, 1e-6);
        assertEquals(1.15F, deep.scaleY, 1e-6);
        CoralSkeletonEntity coral = make(CORAL_SKELETON);
        // The coral type is set after creation and selects the texture, so HORN maps to
        // skeleton/horn_coral_skeleton.
        coral.setCoralType(CoralSkeletonEntity.CoralType.HORN);
        assertEquals(tex("skeleton/horn_coral_skeleton"), textures(coral).get(0));
    }

    @Test
    void helmetLayersDrawOnlyForTheirOwnHelmet() {
        // The wearers are two mod zombies, a player and an armor stand, so the layer must work on
        // every kind of wearer.
        for (LivingEntity wearer : List.of(make(CAVE_ZOMBIE), make(DEEP_CAVE_ZOMBIE), new ServerPlayer(DevLauncher.overworld),
                    make(EntityTypes.ARMOR_STAND)))
            for (Item helmet : List.of(Items.BOW, CAVE_ZOMBIE_HELMET, REINFORCED_CAVE_ZOMBIE_HELMET)) {
                wearer.setItemSlot(HEAD, new ItemStack(helmet));
                List<String> t = textures(wearer);
                // A bow on the head adds no layer, and each helmet adds exactly one layer named
                // after its registry path, e.g. cave_zombie_helmet gives
                // mvo_world:textures/entity/cave_zombie_helmet.png.
                assertEquals(helmet == Items.BOW ? List.of() : List.of(tex(BuiltInRegistries.ITEM.getKey(helmet).getPath())),
                        t.subList(1, t.size()));
            }
    }

    @Test
    void iceAndMushroomPartsSkipBabies() {
        Mob cold = make(COLD_ZOMBIE);
        // The renderer's model must carry a right_arm_ice child under the right arm.
        assertNotNull(((ZombieVariantRenderer) DevLauncher.renderers.get(COLD_ZOMBIE)).getModel().rightArm.getChild("right_arm_ice"));
        cold.setBaby(false);
        // An adult cold zombie submits its texture twice, once for the body and once for the ice
        // part; a baby submits only the body.
        assertEquals(List.of(tex("zombie/cold_zombie"), tex("zombie/cold_zombie")), textures(cold));
        cold.setBaby(true);
        assertEquals(1, textures(cold).size());

        Mob jungle = make(JUNGLE_ZOMBIE);
        var jungleModel = ((ZombieVariantRenderer) DevLauncher.renderers.get(JUNGLE_ZOMBIE)).getModel();
        var armOverlay = jungleModel.leftArm.getChild("left_arm_overlay");
        // A pose set on the main model's body must show up on the overlay's body_overlay, so the
        // overlay copies the main pose when it is drawn.
        jungleModel.body.xRot = 0.5F;
        jungle.setBaby(false);
        assertEquals(0.5F, draw(jungle, new PoseStack()).get(1).model().root().getChild("body_overlay").xRot);
        jungle.setBaby(true);
        assertEquals(1, textures(jungle).size());
        // Drawing a baby leaves the arm overlay hidden on the shared model.
        assertFalse(armOverlay.visible);
    }

    @Test
    void soulGlowAndQuiverProperty() {
        // Any entity's level is the shared overworld, so this seeds the random that all 20
        // skeletons below draw from.
        make(COLD_ZOMBIE).level().getRandom().setSeed(15);
        int glows = 0;
        for (int i = 0; i < 20; i++) {
            var skeleton = make(NETHER_SKELETON);
            skeleton.setItemSlot(MAINHAND, new ItemStack(Items.BOW));
            skeleton.startUsingItem(InteractionHand.MAIN_HAND);
            boolean soul = skeleton.isFiringSoulArrow();
            glows += soul ? 1 : 0;
            List<String> t = textures(skeleton);
            // The eyes layer is always at index 1, whichever way the soul roll went.
            assertEquals(tex("skeleton/nether_skeleton_eyes"), t.get(1));
            // The soul emissive layer and the quiver condition must both follow the same
            // isFiringSoulArrow result.
            assertEquals(soul, t.contains(tex("skeleton/nether_skeleton_soul_emissive")));
            assertEquals(soul, quiver(skeleton));
        }
        // With seed 15, both outcomes must occur at least once among the 20, so neither branch
        // goes untested.
        assertTrue(glows > 0 && glows < 20, "glows " + glows);

        var player = new ServerPlayer(DevLauncher.overworld);
        Mob zombie = make(COLD_ZOMBIE);
        ItemStack soulQuiver = new ItemStack(SOUL_FIRE_QUIVER);
        player.setItemSlot(MAINHAND, soulQuiver);
        // A quiver in the main hand does not count; only the offhand does, and only for the
        // player, while a zombie with one and a null holder both give false.
        assertFalse(quiver(player));
        player.setItemSlot(OFFHAND, soulQuiver);
        zombie.setItemSlot(OFFHAND, soulQuiver);
        assertTrue(quiver(player));
        assertFalse(quiver(zombie));
        assertFalse(quiver(null));
    }
}
