// Stand-in for JEI's API.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
