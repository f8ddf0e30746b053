// Stand-in for JEI's working part: it calls the plug-ins' registrations, gives them its gui helper,
// and lays out and draws a recipe.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Runs every plug-in's category registration, then every plug-in's recipe registration, keeping
 * categories in one list and recipes grouped by recipe type in first-added order; it serves as its
 * own helpers, and layout and draw run a category's setRecipe or draw on a recipe cast to that
 * category's recipe class.
 */
public class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    /** Registers every plug-in's categories, then every plug-in's recipes, as JEI does. */
    public Jei(List<IModPlugin> plugins) {
        plugins.forEach(plugin -> plugin.registerCategories(this));
        plugins.forEach(plugin -> plugin.registerRecipes(this));
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        categories.addAll(List.of(added));
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawable createBlankDrawable(int width, int height) {
        return new Drawable(width, height, ItemStack.f_41583_);
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new Drawable(16, 16, stack);
    }

    /** The slots that the category lays out for the recipe, with an empty focus group. */
    public static <T> List<Slot> layout(IRecipeCategory<T> category, Object recipe) {
        List<Slot> slots = new ArrayList<>();
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }, category.getRecipeType().recipeClass().cast(recipe), new IFocusGroup() {});
        return slots;
    }

    /** What the category draws for the recipe: text, position and colour, in order. */
    public static <T> List<String> draw(IRecipeCategory<T> category, Object recipe) {
        GuiGraphics graphics = new GuiGraphics();
        category.draw(category.getRecipeType().recipeClass().cast(recipe), null, graphics, 0, 0);
        return graphics.drawn;
    }

    public record Drawable(int width, int height, ItemStack stack) implements IDrawable {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }

    public static class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public ItemStack stack = ItemStack.f_41583_;
        private final List<IRecipeSlotTooltipCallback> callbacks = new ArrayList<>();

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack added) {
            // Replaces the earlier stack, unlike JEI, where each call adds another ingredient to
            // the slot.
            stack = added;
            return this;
        }

        @Override
        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) {
            callbacks.add(callback);
            return this;
        }

        /** The lines that the tooltip callbacks add. */
        public List<Component> tooltip() {
            List<Component> lines = new ArrayList<>();
            callbacks.forEach(callback -> callback.onTooltip(null, lines));
            return lines;
        }

        @Override
        public String toString() {
            return role + " (" + x + ", " + y + ") " + stack + " " + tooltip();
        }
    }
}
