/*
 * Registers one serializer per FleshArrowRecipe variant under the mvo_world namespace and keeps
 * them in static fields that getSerializer returns. The unit codecs carry no data, so decoding
 * from a recipe file or the network yields a fixed instance: poison for false, slowness for true.
 * register must run before any getSerializer call, since the fields stay null until then.
 */
package net.selnotro.world.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class MvoWorldRecipes {

    public static RecipeSerializer<FleshArrowRecipe> POISON_ARROW_SERIALIZER;
    public static RecipeSerializer<FleshArrowRecipe> SLOWNESS_ARROW_SERIALIZER;

    public static void register() {

        // Stores Registry.register's return value, so the field holds the registered serializer.
        POISON_ARROW_SERIALIZER =
                Registry.register(
                        BuiltInRegistries.RECIPE_SERIALIZER,
                        Identifier.fromNamespaceAndPath("mvo_world", "poison_arrow"),
                        new RecipeSerializer<>(
                                MapCodec.unit(new FleshArrowRecipe(false)),
                                StreamCodec.unit(new FleshArrowRecipe(false))
                        )
                );

        SLOWNESS_ARROW_SERIALIZER =
                Registry.register(
                        BuiltInRegistries.RECIPE_SERIALIZER,
                        Identifier.fromNamespaceAndPath("mvo_world", "slowness_arrow"),
                        new RecipeSerializer<>(
                                MapCodec.unit(new FleshArrowRecipe(true)),
                                StreamCodec.unit(new FleshArrowRecipe(true))
                        )
                );
    }
}
