// Plain stand-in for Minecraft's CustomRecipe: only what MVO World uses.
package net.minecraft.world.item.crafting;

public abstract class CustomRecipe implements Recipe<CraftingInput> {
    public abstract RecipeSerializer<? extends CustomRecipe> getSerializer();
}
