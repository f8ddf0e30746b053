/*
 * Exercises the mod through the game folder, the event bus and the JEI plug-in. Before each test,
 * the game folder is pointed at a fresh temporary directory and ArmageddonJEI is constructed. The
 * first test shows that this writes a README and the default Arion bag file under
 * config/armageddon_jei/treasurebags and loads that bag. Tests then write JSON bag files into that
 * folder and reload through reloadConfigs, the registered command or the posted reload listener.
 * They then read ArmageddonJEI.getRegistry(), or the slots and text that the plug-in's category
 * yields. Expected values assume the default Arion drops and both Armageddon drop flags set to
 * true.
 */
package com.prinelin.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.prinelin.jei.jei.ArmageddonJEIPlugin;
import com.prinelin.jei.jei.TreasureBagRecipeCategory;
import com.prinelin.jei.jei.TreasureBagRecipeType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.mcreator.armageddonmod.configuration.ArmageddonConfigConfiguration;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Jei;

/** Each test starts the mod in a fresh game folder and drives it as the stand-in host does. */
class ArmageddonJEIIT {
    /**
     * Bag item of the default file that start() exports; tests look up its drops by this id.
     */
    private static final ResourceLocation ARION = new ResourceLocation("armageddon_mod:arion_treasurebag");
    private static final ResourceLocation APPLE = new ResourceLocation("minecraft:apple");
    /**
     * Single quotes become double quotes in write(); the one bread drop has chance 1.
     */
    private static final String APPLE_BAG = "{'bag_item': 'minecraft:apple', 'drops': [{'item': 'minecraft:bread', 'chance': 1}]}";

    @TempDir
    Path game;
    /**
     * Folder the mod reads bag files from; it is only a path, resolved after the constructor has
     * run.
     */
    Path bags;

    @BeforeEach
    void start() {
        // Must come before the constructor, since the config folder resolves against the game
        // folder; until it is set that is the working directory.
        FMLPaths.setGameDir(game);
        new ArmageddonJEI();
        bags = game.resolve("config/armageddon_jei/treasurebags");
    }

    /**
     * Creates parent folders so nested names such as sub/apple.json work, and swaps ' for " so
     * JSON fits in Java literals: {'a': 1} is written as {"a": 1}.
     */
    private void write(String file, String json) throws IOException {
        Files.createDirectories(bags.resolve(file).getParent());
        Files.writeString(bags.resolve(file), json.replace('\'', '"'));
    }

    /**
     * Item ids of the bag's drops as strings, in the order the registry entry lists them.
     */
    private static List<String> drops(ResourceLocation bag) {
        return ArmageddonJEI.getRegistry().get(bag).getDrops().stream().map(drop -> drop.getItemId().toString()).toList();
    }

    @Test
    void startExportsAndLoadsTheDefaults() {
        assertTrue(Files.exists(bags.resolve("README.txt")));
        assertTrue(Files.exists(bags.resolve("arion_treasurebag.json")));
        // Only the exported default is present at start.
        assertEquals(1, ArmageddonJEI.getRegistry().size());
        assertEquals(List.of("minecraft:golden_apple", "minecraft:netherite_sword", "minecraft:diamond"), drops(ARION));
    }

    @Test
    void loadKeepsEditsRestoresDeletedDefaultsAndSkipsBrokenFiles() throws IOException {
        // Overwrites the default with no drops, to check that a reload keeps the edit instead of
        // exporting the default again.
        write("arion_treasurebag.json", "{'bag_item': 'armageddon_mod:arion_treasurebag', 'drops': []}");
        // Placed in a subfolder, so the count below shows the loader also reads nested files.
        write("sub/apple.json", APPLE_BAG);
        // Truncated JSON and a file without drops must each be skipped without stopping the load:
        // the count of 2 is Arion plus apple only.
        write("broken.json", "{'bag_item': ");
        write("no_drops.json", "{'bag_item': 'minecraft:bow'}");
        ArmageddonJEI.reloadConfigs();
        assertEquals(List.of(), drops(ARION));
        assertEquals(List.of("minecraft:bread"), drops(APPLE));
        assertEquals(2, ArmageddonJEI.getRegistry().size());

        // With the default file gone, the next reload writes it again, so Arion is back to its
        // three drops.
        Files.delete(bags.resolve("arion_treasurebag.json"));
        ArmageddonJEI.reloadConfigs();
        assertEquals(3, drops(ARION).size());
    }

    @Test
    void armageddonSettingsFilterFlaggedDrops() {
        try {
            // Turning weapons off removes netherite_sword; turning ores off next also removes
            // diamond, leaving the golden apple.
            ArmageddonConfigConfiguration.ARE_WEAPONS_AND_ARTIFACTS_DROP_FROM_TREASUREBAGS.set(false);
            ArmageddonJEI.reloadConfigs();
            assertEquals(List.of("minecraft:golden_apple", "minecraft:diamond"), drops(ARION));
            ArmageddonConfigConfiguration.ARE_ORES_DROPPING_FROM_TREASUREBAGS.set(false);
            ArmageddonJEI.reloadConfigs();
            assertEquals(List.of("minecraft:golden_apple"), drops(ARION));
        } finally {
            // The flags are static fields that outlive this test, so they are reset even when an
            // assertion fails.
            ArmageddonConfigConfiguration.ARE_WEAPONS_AND_ARTIFACTS_DROP_FROM_TREASUREBAGS.set(true);
            ArmageddonConfigConfiguration.ARE_ORES_DROPPING_FROM_TREASUREBAGS.set(true);
        }
    }

    @Test
    void reloadTreasureBagsCommandNeedsLevelTwoAndRepliesWithTheCount() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Posting the event lets the mod add reloadtreasurebags to this dispatcher.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        write("apple.json", APPLE_BAG);
        List<Component> replies = new ArrayList<>();

        // Level 0 fails the command's requirement, so the dispatcher reports it as unknown; the
        // count of 1 shows apple.json was not loaded.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("reloadtreasurebags", new CommandSourceStack(0, replies::add)));
        assertEquals(1, ArmageddonJEI.getRegistry().size());

        // Level 2 passes; the reply counts 2 files, the default and apple.json.
        dispatcher.execute("reloadtreasurebags", new CommandSourceStack(2, replies::add));
        assertEquals(List.of("Reloaded 2 treasure bag configurations. You can also use /reload to reload these configs."),
            replies.stream().map(Component::getString).toList());
    }

    @Test
    void reloadListenerLoadsChangedFiles() throws IOException {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        // Collects the mod's reload listener; apple.json is written afterwards, so the listener
        // must read the folder when run, not when added.
        MinecraftForge.EVENT_BUS.post(event);
        write("apple.json", APPLE_BAG);
        // Runs each listener with an at-once completing barrier, a null resource manager and
        // profilers, and inline executors; join waits for it to finish.
        event.getListeners().forEach(listener -> listener
            .reload(CompletableFuture::completedFuture, null, null, null, Runnable::run, Runnable::run).join());
        assertNotNull(ArmageddonJEI.getRegistry().get(APPLE));
    }

    @Test
    void pluginRegistersOneCategoryAndOneRecipePerBag() throws IOException {
        write("apple.json", APPLE_BAG);
        ArmageddonJEI.reloadConfigs();
        // Expects one category and one recipe per loaded bag: the default plus apple.json makes 2.
        Jei jei = new Jei(List.of(new ArmageddonJEIPlugin()));
        assertEquals(1, jei.categories.size());
        assertSame(TreasureBagRecipeType.INSTANCE, jei.categories.get(0).getRecipeType());
        assertEquals(Set.of(TreasureBagRecipeType.INSTANCE), jei.recipes.keySet());
        assertEquals(2, jei.recipes.get(TreasureBagRecipeType.INSTANCE).size());
    }

    @Test
    void recipePageLaysOutSlotsTooltipsAndTheBagName() throws IOException {
        // Ends with a comma and space so repeat(4) yields four list entries that join onto the
        // emerald entry.
        String guaranteed = "{'item': 'minecraft:bow', 'chance': 1.0}, ";
        // Eight drops: with seven outputs per row from x 46 in steps of 18, the eighth wraps to
        // (46, 28); summon_item adds a second input below the bag.
        write("apple.json", "{'bag_item': 'minecraft:apple', 'summon_item': 'minecraft:nether_star', 'drops': ["
            + "{'item': 'minecraft:diamond', 'chance': 0.125, 'min_quantity': 2, 'max_quantity': 5}, "
            + "{'item': 'minecraft:bread', 'chance': 0.5, 'min_quantity': 0, 'max_quantity': 0}, "
            + "{'item': 'minecraft:unknown', 'chance': 0.5}, "
            + guaranteed.repeat(4) + "{'item': 'minecraft:emerald', 'chance': 0.5}]}");
        ArmageddonJEI.reloadConfigs();
        Jei jei = new Jei(List.of(new ArmageddonJEIPlugin()));
        TreasureBagRecipeCategory category = (TreasureBagRecipeCategory) jei.categories.get(0);

        for (Object recipe : jei.recipes.get(TreasureBagRecipeType.INSTANCE)) {
            List<String> slots = Jei.layout(category, recipe).stream().map(Object::toString).toList();
            List<String> drawn = Jei.draw(category, recipe);
            // Recipes are told apart by the bag item in their first slot.
            if (slots.get(0).contains("minecraft:apple")) {
                // Chance 1 shows as 100% in green, others as a one-decimal percentage in yellow
                // (0.125 gives 12.5%). The 2-5 diamond range shows a stack of 3, and min and max
                // both 0 show Quantity: 0 on a stack of 1. An unregistered item gives an empty
                // slot with only its chance, and drops without quantities have no Quantity line.
                assertEquals(List.of("INPUT (10, 10) minecraft:apple x1 []",
                    "INPUT (10, 28) minecraft:nether_star x1 []",
                    "OUTPUT (46, 10) minecraft:diamond x3 [Quantity: 2-5, Chance: 12.5% [YELLOW]]",
                    "OUTPUT (64, 10) minecraft:bread x1 [Quantity: 0, Chance: 50.0% [YELLOW]]",
                    "OUTPUT (82, 10) empty [Chance: 50.0% [YELLOW]]",
                    "OUTPUT (100, 10) minecraft:bow x1 [Chance: 100% [GREEN]]",
                    "OUTPUT (118, 10) minecraft:bow x1 [Chance: 100% [GREEN]]",
                    "OUTPUT (136, 10) minecraft:bow x1 [Chance: 100% [GREEN]]",
                    "OUTPUT (154, 10) minecraft:bow x1 [Chance: 100% [GREEN]]",
                    "OUTPUT (46, 28) minecraft:emerald x1 [Chance: 50.0% [YELLOW]]"), slots);
                // No lang file is loaded here, so the bag's name shows as its translation key,
                // drawn at (10, 0) in colour 0x404040.
                assertEquals(List.of("item.minecraft.apple (10, 0) 0x404040"), drawn);
            } else {
                // The default bag has no summon item, so slot 1 is already its first output, the
                // golden apple.
                assertEquals("OUTPUT (46, 10) minecraft:golden_apple x3 [Quantity: 2-5, Chance: 100% [GREEN]]", slots.get(1));
                // The Arion key is too wide for the space, so it is cut and ... is appended.
                assertEquals(List.of("item.armageddon_mod.ari... (10, 0) 0x404040"), drawn);
            }
        }
    }
}
