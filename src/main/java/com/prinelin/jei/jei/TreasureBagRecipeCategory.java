/*
 * Defines how JEI lays out and draws a treasure bag recipe on a blank 180x130 panel. setRecipe
 * places the bag, plus the summon item when there is one, as inputs in a left column. Each drop
 * becomes an output slot in a grid seven slots wide, with tooltips built from TreasureBagDrop's
 * quantity and chance text. draw writes the bag's name across the top, shortened to fit the panel,
 * and the tab icon comes from one fixed bag item.
 */
package com.prinelin.jei.jei;

import com.prinelin.jei.data.TreasureBagDrop;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.mcreator.armageddonmod.init.ArmageddonModModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TreasureBagRecipeCategory implements IRecipeCategory<TreasureBagRecipe> {
    private final IDrawable background;
    private final IGuiHelper guiHelper;

    /**
     * Stays null until getIcon first runs, which is why it is not final.
     */
    private IDrawable icon;


    public TreasureBagRecipeCategory(IGuiHelper guiHelper) {
        this.guiHelper = guiHelper;

        // The width of 180 also limits the title in draw; seven 18-pixel columns starting at x=46
        // end at 172, inside the panel.
        this.background = guiHelper.createBlankDrawable(180, 130);
    }

    @Override
    public RecipeType<TreasureBagRecipe> getRecipeType() { return TreasureBagRecipeType.INSTANCE; }

    @Override
    public Component getTitle() { return Component.m_237115_("jei.armageddon_jei.treasure_bag.title"); }

    @Override
    public IDrawable getBackground() { return background; }

    // Created lazily on first request
    @Override
    public IDrawable getIcon() {
        if (icon == null) {
            icon = createTreasureBagIcon();
        }
        return icon;
    }

    private IDrawable createTreasureBagIcon() {
        Item arionBag = ArmageddonModModItems.ARION_TREASUREBAG.get();
        return guiHelper.createDrawableItemStack(new ItemStack(arionBag));
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, TreasureBagRecipe recipe, IFocusGroup focuses) {
        // Input column at x=10, with the bag at y=10 and the summon item one slot lower at y=28.
        builder.addSlot(RecipeIngredientRole.INPUT, 10, 10)
                .addItemStack(recipe.getBagItem());

        ItemStack summonItem = recipe.getSummonItem();
        if(!summonItem.m_41619_()) {
            builder.addSlot(RecipeIngredientRole.INPUT, 10, 28)
                    .addItemStack(summonItem);
        }

        List<TreasureBagDrop> drops = recipe.getDrops();
        int x = 46;
        int y = 10;
        int slotSize = 18;
        int slotsPerRow = 7;

        // Drops are laid out in a grid to the right of the input slots
        for (int i = 0; i < drops.size(); i++) {
            TreasureBagDrop drop = drops.get(i);

            // Slots fill row by row: i=9 gives column 2 and row 1, so the slot sits at (82, 28).
            int slotX = x + (i % slotsPerRow) * slotSize;
            int slotY = y + (i / slotsPerRow) * slotSize;

            // Show the average quantity as the stack count
            ItemStack stack = drop.getItem().m_41777_();
            // Integer division rounds down, so a 1-4 range shows 2, and a 0-0 range gives 0, which
            // the Math.max below raises to 1.
            int avgQty = (drop.getMinQuantity() + drop.getMaxQuantity()) / 2;
            stack.m_41764_(Math.max(1, avgQty));

            builder.addSlot(RecipeIngredientRole.OUTPUT, slotX, slotY)
                    .addItemStack(stack)
                    .addTooltipCallback((recipeSlotView, tooltip) -> {
                        // Quantity is hidden only for drops of exactly one item, so a fixed 3
                        // still shows "Quantity: 3".
                        if (drop.getMinQuantity() != drop.getMaxQuantity() || drop.getMinQuantity() != 1) {
                            tooltip.add(Component.m_237113_("Quantity: " + drop.getQuantityDisplay()));
                        }

                        // Guaranteed drops are shown in green and all others in yellow.
                        tooltip.add(Component.m_237113_("Chance: " + drop.getChanceDisplay())
                                .m_130940_(drop.isGuaranteed() ? ChatFormatting.GREEN : ChatFormatting.YELLOW));
                    });
        }

    }

    @Override
    public void draw(TreasureBagRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        Font font = Minecraft.m_91087_().f_91062_;

        // getBagItem looks up the registry again each time JEI draws the recipe.
        Component title = recipe.getBagItem().m_41611_();

        int leftPadding = 10;
        int rightPadding = 10;
        // 180 - 10 - 10 leaves 160 pixels for the title.
        int maxWidth = background.getWidth() - leftPadding - rightPadding;

        // Truncate the bag name with an ellipsis if it does not fit
        String titleText = title.getString();
        // The cut length takes the measured size of "..." off maxWidth, so the text plus the
        // appended dots stays within the limit.
        if (font.m_92895_(titleText) > maxWidth) {
            titleText = font.m_92834_(titleText, maxWidth - font.m_92895_("...")) + "...";
        }

        // Placed at y=0, above the slots that start at y=10.
        guiGraphics.m_280614_(font, Component.m_237113_(titleText), leftPadding, 0, 0x404040, false);
    }
}
