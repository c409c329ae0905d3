/*
 * Shapeless crafting of four potion-tipped arrows from four arrows and four of one custom rotten
 * flesh. The slowness flag, fixed at construction, selects in step the flesh that matches accepts,
 * the potion that assemble applies and the serializer that getSerializer returns. As a result, one
 * class serves both variants that MvoWorldRecipes registers.
 */
package net.selnotro.world.recipe;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.selnotro.world.item.MvoWorldItems;
import net.selnotro.world.item.MvoWorldPotions;

public class FleshArrowRecipe extends CustomRecipe {

    private final boolean slowness; // true = cold flesh (slowness), false = poison flesh

    public FleshArrowRecipe(boolean slowness) {
        this.slowness = slowness;
    }

    public CraftingBookCategory category() {
        return CraftingBookCategory.MISC;
    }

    public boolean showNotification() { return true; }

    public String group() { return ""; }

    /**
     * Not placeable, so the recipe book cannot lay out ingredients for this recipe.
     */
    public PlacementInfo placementInfo() { return PlacementInfo.NOT_PLACEABLE; }

    @Override
    public boolean matches(CraftingInput input, Level level) {

        Item fleshItem = slowness
                ? MvoWorldItems.COLD_ROTTEN_FLESH
                : MvoWorldItems.POISON_ROTTEN_FLESH;

        int arrowCount = 0;
        int fleshCount = 0;

        // Position is ignored, and each non-empty slot counts once whatever its stack size.
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;

            if (stack.is(Items.ARROW)) {
                arrowCount++;
            } else if (stack.is(fleshItem)) {
                fleshCount++;
            } else {
                // Any other item, including the other variant's flesh, rejects the whole grid.
                return false;
            }
        }

        // Needs exactly eight filled slots, which only a 3x3 grid holds; five arrows with three
        // flesh, for example, fails.
        return arrowCount == 4 && fleshCount == 4;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {

        Holder<Potion> potion =
                slowness
                        ? MvoWorldPotions.WEAK_SLOWNESS
                        : MvoWorldPotions.WEAK_POISON;

        // Four arrows come out for four put in, each carrying the selected weak potion.
        ItemStack result =
                new ItemStack(Items.TIPPED_ARROW, 4);

        result.set(
                DataComponents.POTION_CONTENTS,
                new PotionContents(potion)
        );

        return result;
    }

    public RecipeSerializer<
            ? extends CustomRecipe> getSerializer() {

        return slowness
                ? MvoWorldRecipes.SLOWNESS_ARROW_SERIALIZER
                : MvoWorldRecipes.POISON_ARROW_SERIALIZER;
    }
}
