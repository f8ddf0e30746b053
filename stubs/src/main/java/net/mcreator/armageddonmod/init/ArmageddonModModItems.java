// Stand-in for the Armageddon mod's items that this mod reads.
package net.mcreator.armageddonmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArmageddonModModItems {
    public static final RegistryObject<Item> ARION_TREASUREBAG =
        new RegistryObject<>(new ResourceLocation("armageddon_mod", "arion_treasurebag"), ForgeRegistries.ITEMS);
}
