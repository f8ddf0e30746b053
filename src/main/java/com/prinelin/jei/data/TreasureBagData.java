/*
 * Holds one treasure bag definition: the bag item id, an optional summon item id and its drop
 * list, which the registry stores keyed by the bag id.
 */
package com.prinelin.jei.data;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class TreasureBagData {
    private final ResourceLocation bagItem;
    /**
     * May be null; TreasureBagRecipe then returns ItemStack.f_41583_ and the category adds no
     * summon slot.
     */
    private final ResourceLocation summonItem;
    /**
     * Stored as passed, without a copy.
     */
    private final List<TreasureBagDrop> drops;

    public TreasureBagData(ResourceLocation bagItem, ResourceLocation summonItem, List<TreasureBagDrop> drops) {
        this.bagItem = bagItem;
        this.summonItem = summonItem;
        this.drops = drops;
    }

    public ResourceLocation getBagItem() {
        return bagItem;
    }

    public List<TreasureBagDrop> getDrops() {
        return drops;
    }

    public ResourceLocation getSummonItem() {
        return summonItem;
    }
}
