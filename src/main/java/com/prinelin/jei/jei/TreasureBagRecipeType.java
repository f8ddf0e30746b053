/*
 * Shared key that ties the plugin's recipes to the category, since both refer to this one
 * instance.
 */
package com.prinelin.jei.jei;

import mezz.jei.api.recipe.RecipeType;

public class TreasureBagRecipeType {
    public static final RecipeType<TreasureBagRecipe> INSTANCE = RecipeType.create(
            "armageddon_jei",
            "treasure_bag",
            TreasureBagRecipe.class
    );
}
