/*
 * Connects the mod to JEI, which discovers this class through the @JeiPlugin annotation. The
 * plugin adds the treasure bag category and wraps every entry in the shared registry as a
 * TreasureBagRecipe under TreasureBagRecipeType.INSTANCE. Only bags registered before
 * registerRecipes runs become recipes.
 */
package com.prinelin.jei.jei;

import com.prinelin.jei.ArmageddonJEI;
import com.prinelin.jei.data.TreasureBagRegistry;
import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class ArmageddonJEIPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("armageddon_jei", "plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new TreasureBagRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        TreasureBagRegistry registry = ArmageddonJEI.getRegistry();

        // Without a registry, registration stops after logging an error, so the category shows no
        // recipes and JEI startup continues.
        if (registry == null) {
            LogUtils.getLogger().error("TreasureBagRegistry is null during JEI recipe registration!");
            return;
        }

        // One recipe is created per registered bag, so the logged count equals registry.size().
        List<TreasureBagRecipe> recipes = registry.getAll().stream()
                .map(TreasureBagRecipe::new)
                .collect(Collectors.toList());

        registration.addRecipes(TreasureBagRecipeType.INSTANCE, recipes);
        LogUtils.getLogger().info("Registered {} treasure bag recipes with JEI", recipes.size());
    }

}
