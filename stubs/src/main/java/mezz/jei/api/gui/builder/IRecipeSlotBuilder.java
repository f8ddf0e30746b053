// Stand-in for JEI's API.
package mezz.jei.api.gui.builder;

import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;

import net.minecraft.world.item.ItemStack;

/**
 * Only two of the methods JEI's slot builder declares.
 */
public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(ItemStack stack);

    IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback);
}
