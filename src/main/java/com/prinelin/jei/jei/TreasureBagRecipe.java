/*
 * Wraps one TreasureBagData for JEI and turns its stored ids into item stacks through the Forge
 * item registry on every call. Drops are passed through unchanged.
 */
package com.prinelin.jei.jei;

import com.prinelin.jei.data.TreasureBagData;
import com.prinelin.jei.data.TreasureBagDrop;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class TreasureBagRecipe {
    private final TreasureBagData data;

    public TreasureBagRecipe(TreasureBagData data) {
        this.data = data;
    }

    public ItemStack getBagItem() {
        Item item = ForgeRegistries.ITEMS.getValue(data.getBagItem());
        return new ItemStack(item);
    }

    public ItemStack getSummonItem() {
        ResourceLocation summonItem = data.getSummonItem();

        // A bag with no summon item returns ItemStack.f_41583_, and setRecipe tests that result
        // with m_41619_ before it adds the summon slot.
        if(summonItem == null) {
            return ItemStack.f_41583_;
        }

        Item item = ForgeRegistries.ITEMS.getValue(summonItem);

        return new ItemStack(item);
    }

    public List<TreasureBagDrop> getDrops() {
        return data.getDrops();
    }
}
