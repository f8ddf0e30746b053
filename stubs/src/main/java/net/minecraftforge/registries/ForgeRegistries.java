// Stand-in for Forge's registries: the items that the game and the Armageddon mod register, in part.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    private static final Map<ResourceLocation, Item> ITEM_MAP = Stream.of(
            "apple", "bread", "golden_apple", "iron_ingot", "gold_ingot", "diamond", "emerald",
            "netherite_ingot", "netherite_sword", "bow", "nether_star", "ender_pearl",
            "armageddon_mod:arion_treasurebag")
        .map(ResourceLocation::new)
        .collect(Collectors.toMap(Function.identity(), Item::new));

    public static final IForgeRegistry<Item> ITEMS = ITEM_MAP::get;
}
